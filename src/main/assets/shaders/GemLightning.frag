#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
// Texture unit 1: the displacement map that makes the shimmer uneven.
uniform sampler2D u_texture_disp;
uniform float u_u1;
uniform float u_u2;
uniform float u_v1;
uniform float u_v2;
// Phase of the shimmer, 0..2π.
uniform float u_dt;

void main()
{
    vec2 local = vec2((v_texCoords.x - u_u1) / (u_u2 - u_u1), (v_texCoords.y - u_v1) / (u_v2 - u_v1));
    float disp = texture2D(u_texture_disp, local).r;
    float shimmer = 0.25 * (0.5 + 0.5 * sin(u_dt + (local.x + local.y + disp) * 6.2832));
    vec4 color = v_color * texture2D(u_texture, v_texCoords);
    gl_FragColor = vec4(color.rgb + shimmer * color.a, color.a);
}
