/*
 * A tree of drawable nodes: each Widget holds a texture region, a size in pixels and an x, y
 * offset from its parent, with y growing downward. Layout helpers take fractions of the parent's
 * size, or the screen's when there is no parent, so a widget must be attached with addActor before
 * it is sized or placed. update() and draw() recurse through the actions and children lists each
 * frame. draw() multiplies the batch colour by this widget's tint and alpha so descendants inherit
 * it, and drawSelf flips y into libGDX's bottom-up space and swaps shaders around its own sprite.
 */
package com.jalrinor.mini_casino_slots.ui;

import com.jalrinor.mini_casino_slots.core.GameConstants;
import com.jalrinor.mini_casino_slots.core.InputState;
import com.jalrinor.mini_casino_slots.core.Prefs;
import com.jalrinor.mini_casino_slots.assets.Shaders;
import com.jalrinor.mini_casino_slots.ui.stage.controls.widgets.Button;
import com.jalrinor.mini_casino_slots.ui.stage.controls.text.FontLabel;
import com.jalrinor.mini_casino_slots.ui.shaders.ShaderEffect;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.GL20;

import java.util.ArrayList;

public class Widget 
{
	protected TextureRegion region;
	
	/**
	 * Offsets in pixels from the parent's top-left corner; getX and getY add them up the chain to
	 * give the screen position, with y pointing down.
	 */
	protected float x = 0;
	protected float y = 0;	
	protected float width = 0;
	protected float height = 0;

	protected float rotation = 0;
	protected float rotationSpeed = 0;

	protected float scaleX = 1.0f;
	
	protected float alpha = 1.0f;
	
	/**
	 * Pivot for rotation and scale as a fraction of width and height; 0.5 turns the sprite about
	 * its centre.
	 */
	protected float originX = 0.5f;
	protected float originY = 0.5f;
	
	protected float colorR = 1.0f;
	protected float colorG = 1.0f;
	protected float colorB = 1.0f;
	
	protected boolean removed = false;

	private ArrayList<Widget> children = new ArrayList<Widget>();
	/**
	 * Updated after children and drawn beneath this widget's sprite; addActor fills only children,
	 * not this list.
	 */
	private ArrayList<Widget> actions = new ArrayList<Widget>();
	private Widget parent = null;
	
	/**
	 * When non-null, drawSelf flushes the batch and binds this program just for this widget's own
	 * sprite.
	 */
	protected ShaderProgram shader = null;
	protected ShaderEffect effect = null;

	/**
	 * Blend factors for this subtree; draw() resets them to GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
	 * afterwards.
	 */
	protected int srcBlend = GL20.GL_SRC_ALPHA;
	protected int dstBlend = GL20.GL_ONE_MINUS_SRC_ALPHA;
	
	private void setParent(Widget parent) 
	{
		this.parent = parent;
	}

	private void drawChildren(Batch batch) 
	{
		for (int i = 0; i < children.size(); i++)
		{
			children.get(i).draw(batch);
		}
	}
	
	private void drawActions(Batch batch) 
	{
		for (int i = 0; i < actions.size(); i++)
		{
			actions.get(i).draw(batch);
		}
	}

	/**
	 * Children are updated before actions, each in list order.
	 */
	private void updateChildren() 
	{
		for (int i = 0; i < children.size(); i++)
		{
			children.get(i).update();
		}

		for (int i = 0; i < actions.size(); i++)
		{
			actions.get(i).update();
		}
	}

	public Widget() 
	{
		
	}
	
	public Widget(TextureRegion region)
	{
		setRegion(region);
	}

	public FontLabel addLabel(BitmapFont font, String text, float x, float y) 
	{
		FontLabel label = new FontLabel(font, text);
		addActor(label);
		label.setPosition(x, y);
		return label;
	}
	
	/**
	 * addActor runs before setWidthScaled and setPosition because both read the parent's width and
	 * height; e.g. desiredWidth 0.5 on a 600 px panel gives 300 px.
	 */
	public Widget addPanel(TextureRegion sprite, float desiredWidth, float x, float y) 
	{
		Widget widget = new Widget(sprite);
		addActor(widget);
		widget.setWidthScaled(desiredWidth);
		widget.setPosition(x, y);
		return widget;
	}
	
	/**
	 * The sprite fits within maxW by maxH, both fractions of this widget's size, and is centred at
	 * x, y, which are fractions as well.
	 */
	public Widget addSizedSprite(TextureRegion sprite, float maxW, float maxH, float x, float y)
	{
		Widget widget = new Widget(sprite);
		addActor(widget);
		widget.setSizeLimited(maxW, maxH);
		widget.setPosition(x, y);
		return widget;
	}

	/**
	 * rotationSpeed is per frame at speedScale 1; with rotationSpeed 2 and speedScale 3 it adds 6.
	 */
	public void update()
	{
		rotation += rotationSpeed * GameConstants.speedScale;
		
		updateChildren();
	}
			
	public void setX(float x) 
	{
		this.x = x;
	}

	/**
	 * x and y are fractions of the reference size, and the widget's centre lands there: on a 720
	 * px parent with width 100, 0.5 gives x = 360 - 50 = 310.
	 */
	public void setPosition(float x, float y) 
	{
		this.centerX(x);
		this.centerY(y);
	}
	
	/**
	 * A widget already in the list is not added twice, but its parent is set either way; list
	 * order is draw order, so later children appear on top.
	 */
	public void addActor(Widget actor) 
	{
		if (!children.contains(actor))
		{
			children.add(actor);
		}
		actor.setParent(this);
	}

	/**
	 * Puts actor just before 'before', so it draws beneath it; nothing happens if 'before' is not
	 * a child or actor already is one.
	 */
	public void insertActor(Widget actor, Widget before) 
	{
		if (children.contains(before)) 
		{
			if (children.contains(actor)) 
			{
				return;
			}
			children.add(children.indexOf(before), actor);
			actor.setParent(this);
		}
	}
	
	/**
	 * A null effect installs Shaders.defaultShader rather than null, so drawSelf still wraps the
	 * sprite in its end/begin shader swap.
	 */
	public void setEffect(ShaderEffect e)
	{
		effect = e;
		this.setShader(effect == null ? Shaders.defaultShader : effect.getShader());
	}

	public void draw(Batch batch)
	{
		// Saves the incoming batch colour so this subtree's tint is undone on return; e.g. a child
		// at alpha 0.5 under a parent at 0.5 draws at 0.25.
		com.badlogic.gdx.graphics.Color c = batch.getColor();
		float r = c.r;
		float g = c.g;
		float b = c.b;
		float a = c.a;

		batch.setColor(colorR * r, colorG * g, colorB * b, alpha * a);
		batch.setBlendFunction(srcBlend, dstBlend);

		// Actions draw first, then this sprite, then children, so children paint over their
		// parent.
		drawActions(batch);
		drawSelf(batch);
		drawChildren(batch);

		// Always resets to GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA, not to the blend active before the
		// call.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		batch.setColor(r, g, b, a);
	}

	public void setRegion(TextureRegion region) 
	{
		this.region = region;
	}
	
	public void setShader(ShaderProgram shader) 
	{
		this.shader = shader;
	}
	
	public void setRegionFromTexture(Texture texture)
	{
		setRegion(new TextureRegion(texture));
	}

	/**
	 * shader must be bound; drawUniforms calls this between shader.begin() and shader.end().
	 */
	protected void setUniform(String name, float value) 
	{
		shader.setUniformf(shader.getUniformLocation(name), value);
	}
	
	public Button addButton(TextureRegion img, float desiredWidth, float x, float y) 
	{
		Button image = new Button(img);
		addActor(image);
		image.setWidthScaled(desiredWidth);
		image.setPosition(x, y);
		return image;
	}
	
	public void setY(float y) 
	{
		this.y = y;
	}

	/**
	 * Takes pixels rather than fractions: the centre goes to x, y in the parent's pixel space.
	 */
	public void setCenter(float x, float y) 
	{
		this.centerHorizontally(x);
		this.centerVertically(y);
	}
	
	/**
	 * Checks both the actions and children lists; a widget in neither is ignored.
	 */
	public void removeActor(Widget actor) 
	{	
		if (actions.contains(actor)) 
		{
			actions.remove(actor);
		}
		if (children.contains(actor)) 
		{
			children.remove(actor);
		}
	}
	
	/**
	 * With no region nothing is drawn here, yet draw() still draws the actions and children.
	 */
	protected void drawSelf(Batch batch) 
	{
		if (region == null) 
		{
			return;
		}
		
		if (shader != null)
		{
			// end() flushes sprites queued under the previous shader, so only this sprite uses the
			// new program; the batch must be between begin() and end() on entry.
			batch.end();
			batch.setShader(shader);
			drawUniforms();
			batch.begin();
		}
		
		// Converts the y-down top edge to libGDX's bottom-left origin: with screenHeight 1280, y
		// 100 and height 200 the sprite's bottom sits at 980. Both scale arguments use scaleX, and
		// rotation is negated so a positive value turns clockwise on screen.
		batch.draw(region, 
				getX(), 
				GameConstants.screenHeight - (getY() + getHeight()), 
				originX * width, 
				originY * height, 
				width, 
				height, 
				getScaleX(), 
				getScaleX(), 
				-getRotation());

		if (shader != null)
		{
			batch.end();
			// Goes back to Shaders.defaultShader, not to whatever shader the batch held before.
			batch.setShader(Shaders.defaultShader);
			batch.begin();
		}
	}
	
	/**
	 * True only on the frame of a tap whose touch point overlaps this widget.
	 */
	public boolean isTapped() 
	{
		return InputState.isTouched() && this.isUnderTouch();
	}

	/* Переводит координату 0..1 в пиксели */
	public void translateX(float x) 
	{
		// Sets the offset to x times the reference width; 0.25 on a 720 px screen gives 180.
		this.setX(x * this.getRefWidth());
	}

	public void setSize(float width, float height)
	{
		this.setWidth(width);
		this.setHeight(height);
	}
	
	/**
	 * Compares the screen position from getX and getY with Gdx.input, whose y also points down, so
	 * no flip is needed.
	 */
	public boolean isUnderTouch() 
	{
		return Prefs.overlaps(this.getX(), this.getY(), this.getWidth(), this.getHeight());
	}
	
	public TextureRegion getRegion() 
	{
		return region;
	}

	public void translateY(float y)
	{
		this.setY(y * this.getRefHeight());
	}

	public void setSizeLimited(float desiredWidth, float desiredHeight) 
	{
		this.setWidthScaled(desiredWidth);
		// Height is compared as a fraction of the reference height; on a 100 px tile with limits
		// 0.9 and a 50x100 region, width 90 makes height 180, 1.8 > 0.9, so height becomes 90 and
		// width 45.
		if (this.getHeight() / getRefHeight() > desiredHeight)
		{
			this.setHeightScaled(desiredHeight);
		}
	}	

	/**
	 * Sums offsets up the parent chain on each call.
	 */
	public float getX()
	{
		if (parent == null)
		{
			return x;
		}

		return parent.getX() + x;
	}

	/**
	 * Uses the current width, so set the size before centring; a later size change keeps the left
	 * edge, not the centre, in place.
	 */
	public void centerX(float x) 
	{
		this.translateX(x);
		this.moveX(-this.getWidth() / 2.0f);
	}
	
	public void translate(float x, float y) 
	{
		this.moveX(x);
		this.moveY(y);
	}

	public float getY() 
	{
		if (parent == null) 
		{
			return y;
		}

		return parent.getY() + y;
	}
	
	public void centerY(float y) 
	{
		this.translateY(y);
		this.moveY(-this.getHeight() / 2.0f);
	}
	
	/**
	 * Fills the parent, or the screen if there is none, and leaves x and y unchanged.
	 */
	public void fitToSize() 
	{
		this.setWidth(this.getRefWidth());
		this.setHeight(this.getRefHeight());
	}

	public void centerHorizontally(float x) 
	{
		this.setX(x);
		this.translate(-this.getWidth() / 2.0f, 0);
	}

	public float getWidth() 
	{
		return width;
	}
	
	public void centerVertically(float y) 
	{
		this.setY(y);
		this.translate(0, -this.getHeight() / 2.0f);
	}

	public float getHeight()
	{
		return height;
	}
	
	public void setWidth(float width) 
	{
		this.width = width;
	}

	/**
	 * The parent's width in pixels, or screenWidth for a root; the fraction-based helpers measure
	 * against this.
	 */
	public float getRefWidth() 
	{
		if (this.hasParent()) 
		{
			return parent.getWidth();
		}
		return GameConstants.screenWidth;
	}

	public void setHeight(float height) 
	{
		this.height = height;
	}
	
	public float getRefHeight() 
	{
		if (this.hasParent())
		{
			return parent.getHeight();
		}
		return GameConstants.screenHeight;
	}

	/**
	 * Height keeps the region's getRegionHeight()/getRegionWidth() ratio, so region must be set; e.g. 0.5 of 720 gives width
	 * 360.
	 */
	public void setWidthScaled(float desiredWidth) 
	{
		this.setWidth(desiredWidth * (parent == null ? GameConstants.screenWidth : parent.getWidth()));
		this.setHeight(this.getRegion().getRegionHeight() * this.getWidth() / this.getRegion().getRegionWidth());
	}

	public float getScaleX()
	{
		return scaleX;
	}
	
	/**
	 * Width keeps the region's getRegionWidth()/getRegionHeight() ratio.
	 */
	public void setHeightScaled(float desiredHeight) 
	{	
		// Example: 0.9 of a 100 px parent gives height 90, and a 50x100 region then gets width 45.
		this.setHeight(desiredHeight * (parent == null ? GameConstants.screenHeight : parent.getHeight()));
		this.setWidth(this.getRegion().getRegionWidth() * this.getHeight() / this.getRegion().getRegionHeight());
	}
	
	public float getRotation()
	{
		return rotation;
	}
	
	
	public void moveX(float x) 
	{
		this.x += x;
	}
	
	public boolean hasParent()
	{
		return parent != null;
	}

	public void moveY(float y) 
	{
		this.y += y;
	}
	
	/**
	 * Multiplies alpha up the parent chain, e.g. 0.5 under a parent at 0.5 gives 0.25;
	 * getAlphaValue returns only this widget's own value.
	 */
	public float getAlpha()
	{
		return alpha * (hasParent() ? parent.getAlpha() : 1.0f);
	}
	
	public void addRotation(float rotation)
	{
		this.rotation += rotation;
	}

	public float getAlphaValue()
	{
		return alpha; 
	}
	/**
	 * Clamped to 0..1, so fade steps may overshoot: 0.95 + 0.1 stores 1.0.
	 */
	public void setAlpha(float alpha) 
	{
		this.alpha = alpha;
		
		if (this.alpha > 1.0f) 
		{
			this.alpha = 1.0f;
		}

		if (this.alpha < 0.0f)
		{
			this.alpha = 0.0f;
		}
	}
	
	public boolean isRemoved() 
	{
		return removed;
	}

	/**
	 * Only sets the flag; the widget stays in its parent's lists, and removeActor is what detaches
	 * it.
	 */
	public void markRemoved() 
	{
		removed = true;
	}
	
	/**
	 * Called from drawSelf after batch.end(), so the program can be bound; the four uniforms pass
	 * the region's u and v bounds within its texture.
	 */
	protected void drawUniforms()
	{
		shader.begin();
		setUniform("u_u1", getRegion().getU());
		setUniform("u_u2", getRegion().getU2());
		setUniform("u_v1", getRegion().getV());
		setUniform("u_v2", getRegion().getV2());
		if (effect != null) 
		{
			effect.apply();
		}
		// Runs while the program is still bound, so subclasses can set further uniforms here with
		// setUniform.
		onDraw();
		shader.end();
	}
	
	protected void onDraw() 
	{
		
	}
}
