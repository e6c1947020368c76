#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
// The region's bounds in the texture, so the light runs across the region alone.
uniform float u_u1;
uniform float u_u2;
uniform float u_v1;
uniform float u_v2;
// Where the light stands across the region (0 left, 1 right) and how far it reaches.
uniform float u_dt;
uniform float u_light_distance;

void main()
{
    vec4 color = v_color * texture2D(u_texture, v_texCoords);
    float x = (v_texCoords.x - u_u1) / (u_u2 - u_u1);
    float light = max(0.0, 1.0 - abs(x - u_dt) / u_light_distance);
    gl_FragColor = vec4(color.rgb + light * 0.5 * color.a, color.a);
}
