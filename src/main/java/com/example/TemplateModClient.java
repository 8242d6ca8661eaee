/*
 * Sets up the client side: it registers model layers and a renderer for the hitbox entity, an F6
 * keybinding, and a client command /text. Each time the key is pressed, the local player casts a
 * 5-block ray and the hit block's coordinates are copied to the clipboard. /text sends a fixed
 * sequence of server commands that move the held item into a newly summoned item entity and give
 * it a custom name.
 */
package com.example;

import com.example.entity.HitboxEntityRenderer;
import com.example.entity.ModEntities;
import com.example.entity.ModModelLayers;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3965;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class TemplateModClient implements ClientModInitializer {

    /**
     * Assigned in onInitializeClient before the tick handler is registered, so the handler never
     * reads it unset.
     */
    private static class_304 blockPosKey;

    @Override
    public void onInitializeClient() {
        ModModelLayers.registerModelLayers();
        EntityRendererRegistry.register(ModEntities.HITBOX_ENTITY, HitboxEntityRenderer::new);


        // Register keybinding
        blockPosKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.vanilla-essentials.blockpos",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F6, // Default key is F6
                "key.vanilla-essentials" // Keybinding category
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops because method_1436 reports queued presses one at a time. A miss returns from
            // the whole tick callback, dropping any presses still queued.
            while (blockPosKey.method_1436()) {
                class_239 hit = client.field_1724.method_5745(5.0D, 0.0F, false);
                if (hit.method_17783() != class_239.class_240.field_1332) {
                    class_2561 msg = class_2561.method_43470("No block found")
                            .method_27692(class_124.field_1061);
                    client.field_1724.method_43496(msg);
                    return;
                }

                class_2338 blockPos = ((class_3965) hit).method_17777();
                // The clipboard text is the three coordinates separated by spaces, e.g. "10 64
                // -3".
                client.field_1774.method_1455(blockPos.method_10263() + " " + blockPos.method_10264() + " " + blockPos.method_10260());
                class_2561 msg = class_2561.method_43470("\u00A7e\u00A7l[Debug]: \u00A7rCopied block pos to clipboard");
                client.field_1724.method_7353(msg, false);
            }
        });

        // The permission check uses the client-side command source, and every later step runs as
        // ordinary chat commands on the server.
        ClientCommandRegistrationCallback.EVENT.register((commandDispatcher, commandRegistryAccess) -> {
            commandDispatcher.register(
                    ClientCommandManager.literal("text")
                            .requires(source -> source.method_9259(2))
                            .then(ClientCommandManager.argument("text", StringArgumentType.greedyString())
                                    .executes(ctx -> {
                                        class_310 client = ctx.getSource().getClient();
                                        String text = StringArgumentType.getString(ctx, "text");
                                        // Order matters: summon a paper item, copy the held stack
                                        // and then its id onto the nearest item entity, name it,
                                        // and only then clear the main hand. Clearing earlier
                                        // would leave nothing to copy. @n resolves afresh for each
                                        // command to the item entity nearest the player.
                                        client.method_1562().method_45731("summon minecraft:item ~ ~ ~ {Item:{id:\"paper\"}}");
                                        client.method_1562().method_45731("execute if data entity @s SelectedItem run data modify entity @n[type=minecraft:item] Item set from entity @s SelectedItem");
                                        client.method_1562().method_45731("execute if data entity @s SelectedItem run data modify entity @n[type=minecraft:item] Item.id set from entity @s SelectedItem.id");
                                        // The text is appended without escaping, so it must
                                        // already be a valid value for the custom name component.
                                        client.method_1562().method_45731("data modify entity @n[type=minecraft:item] Item.components.minecraft:custom_name set value " + text);
                                        client.method_1562().method_45731("item replace entity @s weapon.mainhand with air");
                                        return 1;
                                    })
                            )
            );
        });
    }
}
