/*
 * Draws each hitbox entity as one textured cube. getTexturedModelData builds the cube that
 * ModModelLayers registers for HITBOX. The constructor takes that layer's part from the renderer
 * context, so the layer must be registered before renderers are created. Each render call sends
 * the part to a buffer whose layer is built from TEXTURE.
 */
package com.example.entity;

import com.example.TemplateMod;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5617;
import net.minecraft.class_630;
import net.minecraft.class_897;

public class HitboxEntityRenderer extends class_897<HitboxEntity> {

	private static final class_2960 TEXTURE = class_2960.method_60655(TemplateMod.MOD_ID, "textures/entity/hitbox.png");

	private final class_630 model;

	public HitboxEntityRenderer(class_5617.class_5618 context) {
		super(context);
		this.model = context.method_32167(ModModelLayers.HITBOX);
	}

	// One 16 x 16 x 16 cube, the entity's 1 x 1 box.
	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		modelData.method_32111().method_32117("box", class_5606.method_32108().method_32097(-8.0F, 0.0F, -8.0F, 16.0F, 16.0F, 16.0F), class_5603.field_27701);
		// A 16-unit cube's texture unfolds to 2 × (16 + 16) = 64 pixels wide and 16 + 16 = 32
		// tall, exactly this sheet size.
		return class_5607.method_32110(modelData, 64, 32);
	}

	@Override
	public void method_3936(HitboxEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
		model.method_22698(matrices, vertexConsumers.getBuffer(class_1921.method_23576(method_3931(entity))), light, class_4608.field_21444);
	}

	@Override
	public class_2960 method_3931(HitboxEntity entity) {
		return TEXTURE;
	}
}
