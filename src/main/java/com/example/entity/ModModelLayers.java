/*
 * Names the hitbox model layer and links it to the renderer's cube builder; registerModelLayers
 * must run before renderers are built, since HitboxEntityRenderer looks this layer up.
 */
package com.example.entity;

import com.example.TemplateMod;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5601;

public class ModModelLayers {

	public static final class_5601 HITBOX = new class_5601(class_2960.method_60655(TemplateMod.MOD_ID, "hitbox"), "main");

	public static void registerModelLayers() {
		EntityModelLayerRegistry.registerModelLayer(HITBOX, HitboxEntityRenderer::getTexturedModelData);
	}
}
