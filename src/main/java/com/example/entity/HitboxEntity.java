/*
 * Defines the hitbox entity, built from its type and world; its three required hooks are empty, so
 * it adds no tracked data and reads or writes no NBT.
 */
package com.example.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2945;

public class HitboxEntity extends class_1297 {

	public HitboxEntity(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	// The hitbox holds no data of its own.
	@Override
	protected void method_5693(class_2945.class_9222 builder) {
	}

	@Override
	protected void method_5749(class_2487 nbt) {
	}

	@Override
	protected void method_5652(class_2487 nbt) {
	}
}
