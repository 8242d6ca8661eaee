/*
 * Builds the 1 x 1 hitbox entity type when the class loads; register() adds it to the entity type
 * registry under the mod's hitbox id, which summoning that id depends on.
 */
package com.example.entity;

import com.example.TemplateMod;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEntities {

	public static final class_1299<HitboxEntity> HITBOX_ENTITY = class_1299.class_1300.method_5903(HitboxEntity::new, class_1311.field_17715)
			.method_17687(1.0F, 1.0F)
			.method_5905("hitbox");

	public static void register() {
		class_2378.method_10230(class_7923.field_41177, class_2960.method_60655(TemplateMod.MOD_ID, "hitbox"), HITBOX_ENTITY);
	}
}
