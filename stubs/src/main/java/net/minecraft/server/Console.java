// Stand-in for the server console and the players' game clients: one command a line, what happens is printed.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.IllagerRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Runs server and client on one thread from text commands, so each tick and frame happens only
 * when a command asks for it, where the game keeps its own clocks and threads.
 */
public final class Console {
    private final PrintStream out;
    private final String modId;
    private MinecraftServer server;

    private Console(PrintStream out, String modId) {
        this.out = out;
        this.modId = modId;
        this.server = new MinecraftServer(out, new JsonObject());
        Minecraft.getInstance().level = new ClientLevel(server.overworld());
    }

    public static void run(BufferedReader in, PrintStream out) throws IOException {
        String modId = readJson("fabric.mod.json").get("id").getAsString();
        // Only en_us is loaded, where the game loads the language chosen in its options.
        readJson("assets/" + modId + "/lang/en_us.json").entrySet().forEach(e -> Component.TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
        Console console = new Console(out, modId);
        console.printRegistrations();
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                out.println("> " + line.trim());
                try {
                    console.execute(line.trim().split("\\s+"));
                } catch (RuntimeException e) {
                    out.println("error: " + e);
                }
            }
        }
    }

    private void execute(String[] a) {
        ServerLevel level = server.overworld();
        Minecraft minecraft = Minecraft.getInstance();
        switch (a[0]) {
            case "player" -> join(a[1], d(a[2]), d(a[3]), d(a[4]), null);
            case "leave" -> {
                ServerPlayer player = player(a[1]);
                ServerPlayConnectionEvents.DISCONNECT.listeners().forEach(listener -> listener.onPlayDisconnect(player.connection, server));
                server.getPlayerList().getPlayers().remove(player);
                level.entities.remove(player);
            }
            case "fill" -> {
                BlockState state = BuiltInRegistries.BLOCK.getValue(Identifier.parse(a[7])).defaultBlockState();
                for (int x = i(a[1]); x <= i(a[4]); x++) {
                    for (int y = i(a[2]); y <= i(a[5]); y++) {
                        for (int z = i(a[3]); z <= i(a[6]); z++) {
                            level.blocks.put(new BlockPos(x, y, z), state);
                        }
                    }
                }
            }
            case "biome" -> level.biome = ResourceKey.create(Registries.BIOME, Identifier.parse(a[1]));
            case "give" -> player(a[1]).addItem(new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(a[2])), a.length > 3 ? i(a[3]) : 1));
            case "hand" -> player(a[1]).getInventory().setSelectedSlot(i(a[2]));
            case "use" -> {
                ServerPlayer player = player(a[1]);
                out.println("use: " + UseItemCallback.EVENT.listeners().stream().map(listener -> listener.interact(player, level, InteractionHand.MAIN_HAND))
                        .filter(result -> result != InteractionResult.PASS).findFirst()
                        .orElseGet(() -> player.getItemInHand(InteractionHand.MAIN_HAND).use(level, player, InteractionHand.MAIN_HAND)));
            }
            case "sneak" -> player(a[1]).setShiftKeyDown(a[2].equals("on"));
            case "click" -> {
                ServerPlayer player = player(a[1]);
                player.inventoryMenu.clicked(i(a[2]), player);
                out.println("slot " + a[2] + ": " + player.inventoryMenu.slots.get(i(a[2])).getItem() + ", carried: " + player.inventoryMenu.getCarried());
            }
            case "brush" -> {
                if (level.getBlockEntity(new BlockPos(i(a[2]), i(a[3]), i(a[4]))) instanceof BrushableBlockEntity brushable) {
                    brushable.brushingCompleted(level, player(a[1]), new ItemStack(Items.BRUSH));
                } else {
                    out.println("nothing to brush");
                }
            }
            case "hurt" -> {
                LivingEntity target = (LivingEntity) entity(a[1]);
                Entity attacker = a.length > 3 ? entity(a[3]) : null;
                boolean hurt = target.hurtServer(level, new DamageSource(attacker == null ? "generic" : "attack", attacker), (float) d(a[2]));
                out.println("hurt " + a[1] + ": " + hurt + ", health " + target.getHealth());
            }
            case "tick" -> {
                // Each step ticks the overworld and then the client listeners; the game ticks
                // every dimension, and the client on its own.
                for (int n = a.length > 1 ? i(a[1]) : 1; n > 0; n--) {
                    server.overworld().tick();
                    ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(minecraft));
                }
            }
            case "gen" -> {
                for (ResourceKey<?> key : BiomeModifications.featuresFor(level.biome)) {
                    JsonObject placed = readJson(dataPath(key.identifier(), "placed_feature"));
                    JsonObject configured = readJson(dataPath(Identifier.parse(placed.get("feature").getAsString()), "configured_feature"));
                    Feature<?> feature = BuiltInRegistries.FEATURE.getValue(Identifier.parse(configured.get("type").getAsString()));
                    int count = 0;
                    for (int x = i(a[1]); x <= i(a[3]); x++) {
                        for (int z = i(a[2]); z <= i(a[4]); z++) {
                            count += place(feature, configured, level, x, z) ? 1 : 0;
                        }
                    }
                    out.println("gen " + key.identifier() + ": placed in " + count + " columns");
                }
                out.println("gen done in " + level.biome);
            }
            case "restart" -> restart();
            case "status" -> status(level);
            case "view" -> {
                minecraft.player = player(a[1]);
                minecraft.options.setCameraType(a[2].equals("first") ? CameraType.FIRST_PERSON : CameraType.THIRD_PERSON_BACK);
            }
            case "frame" -> frame(level, minecraft);
            case "tint" -> {
                BlockPos pos = new BlockPos(i(a[1]), i(a[2]), i(a[3]));
                BlockState state = level.getBlockState(pos);
                List<String> colors = new ArrayList<>();
                for (BlockTintSource tint : BlockColorRegistry.get(state.getBlock())) {
                    colors.add(String.format("%08X", tint.colorInWorld(state, minecraft.level, pos)));
                }
                out.println("tint " + state + ": " + colors);
            }
            case "screenclick" -> out.println("screenclick: " + (new AbstractContainerScreen<>(minecraft.player.inventoryMenu, 320, 240)
                    .mouseClicked(d(a[1]), d(a[2])) ? "outside" : "inside"));
            case "tab" -> {
                List<String> items = new ArrayList<>();
                CreativeModeTabEvents.modifyOutputEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.parse(a[1])))
                        .listeners().forEach(listener -> listener.modifyOutput(item -> items.add(item.asItem().toString())));
                out.println("tab " + a[1] + ": " + String.join(", ", items));
            }
            default -> out.println("unknown command: " + a[0]);
        }
    }

    /** A player joins; saved inventory and attachments load after the player is built, as in the game. */
    private void join(String name, double x, double y, double z, ServerPlayer saved) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(id, name));
        player.snapTo(x, y, z);
        if (saved != null) {
            for (int slot = 0; slot < saved.getInventory().getContainerSize(); slot++) {
                player.getInventory().setItem(slot, saved.getInventory().getItem(slot).copy());
            }
            player.getInventory().setSelectedSlot(saved.getInventory().getSelectedSlot());
            player.setHealth(saved.getHealth());
            player.loadAttachments(saved.saveAttachments());
        }
        server.getPlayerList().getPlayers().add(player);
        server.overworld().addFreshEntity(player);
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null || minecraft.player.getUUID().equals(id)) {
            minecraft.player = player;
        }
        out.println(name + " joined");
    }

    /** Saves world data and the players' attachments as JSON, then loads them into a new server. */
    private void restart() {
        ServerLevel old = server.overworld();
        server = new MinecraftServer(out, old.getDataStorage().save());
        // Blocks, changed positions and biome are copied in memory rather than saved and reloaded
        // as the game does with chunks.
        server.overworld().blocks.putAll(old.blocks);
        server.overworld().changedBlocks.addAll(old.changedBlocks);
        server.overworld().biome = old.biome;
        Minecraft.getInstance().level = new ClientLevel(server.overworld());
        for (ServerPlayer player : old.players()) {
            join(player.getGameProfile().name(), player.getX(), player.getY(), player.getZ(), player);
        }
    }

    /** Runs the feature on the column's top block as ground. */
    private static <FC extends FeatureConfiguration> boolean place(Feature<FC> feature, JsonObject configured, ServerLevel level, int x, int z) {
        // The placed feature's placement modifiers are not applied: each column gets one try, with
        // no count, rarity or height rule as in the game.
        BlockPos top = level.blocks.keySet().stream().filter(p -> p.getX() == x && p.getZ() == z && !level.getBlockState(p).isAir())
                .max((p, q) -> Integer.compare(p.getY(), q.getY())).orElse(null);
        return top != null && feature.place(new FeaturePlaceContext<>(level, level.getChunkSource().getGenerator(), level.getRandom(), top,
                feature.configurationCodec().decode(configured.get("config"))));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void frame(ServerLevel level, Minecraft minecraft) {
        LevelRenderState state = new LevelRenderState();
        // Standing eye height is used even when sneaking, where the game lowers the camera.
        state.cameraRenderState.pos = minecraft.player.position().add(0, 1.62, 0);
        // Only yaw turns the camera; the game also applies pitch. Yaw 90 gives a turn of -π/2
        // about Y.
        state.cameraRenderState.orientation = new Quaternionf().rotateY(-minecraft.player.getYRot() * (float) Math.PI / 180f);
        state.cameraRenderState.initialized = true;
        SubmitNodeCollector collector = (poseStack, stack, light, overlay, outline) -> {
            Vector3f at = poseStack.pose().getTranslation(new Vector3f());
            out.println(String.format("item %s at %.2f %.2f %.2f scale %.2f", stack.getItem(), at.x + state.cameraRenderState.pos.x,
                    at.y + state.cameraRenderState.pos.y, at.z + state.cameraRenderState.pos.z, poseStack.pose().getScale(new Vector3f()).x));
        };
        LevelRenderContext context = new LevelRenderContext() {
            @Override
            public SubmitNodeCollector submitNodeCollector() { return collector; }

            @Override
            public LevelRenderState levelState() { return state; }
        };
        LevelRenderEvents.COLLECT_SUBMITS.listeners().forEach(listener -> listener.collectSubmits(context));
        for (Entity entity : level.entities) {
            EntityRendererProvider<?> provider = EntityRendererRegistry.get(entity.getType());
            if (provider != null) {
                EntityRenderer renderer = provider.create(new EntityRendererProvider.Context(minecraft.getItemModelResolver()));
                LivingEntityRenderState render = (LivingEntityRenderState) renderer.createRenderState();
                // Partial tick 1.0 takes the current tick state with no interpolation, unlike the
                // game's per-frame fraction.
                renderer.extractRenderState(entity, render, 1.0f);
                out.println("render " + entity.getType() + " " + entity.getId()
                        + (render instanceof IllagerRenderState illager ? " armPose " + illager.armPose + " aggressive " + illager.isAggressive : "")
                        + " texture " + ((LivingEntityRenderer) renderer).getTextureLocation(render));
            }
        }
    }

    private void status(ServerLevel level) {
        for (Entity e : level.entities) {
            String line = String.format("%s %s at %.2f %.2f %.2f fire %d frozen %d", e instanceof Player ? "player" : "entity " + e.getType(),
                    name(e), e.getX(), e.getY(), e.getZ(), e.getRemainingFireTicks(), e.getTicksFrozen());
            if (e instanceof LivingEntity living) {
                line += " health " + living.getHealth() + " effects " + living.getActiveEffects();
            }
            if (e instanceof Mob mob) {
                line += " target " + name(mob.getTarget()) + " aggressive " + mob.isAggressive();
            }
            if (e instanceof Player p) {
                List<String> items = new ArrayList<>();
                for (int slot = 0; slot < p.getInventory().getContainerSize(); slot++) {
                    if (!p.getInventory().getItem(slot).isEmpty()) {
                        items.add(slot + "=" + p.getInventory().getItem(slot));
                    }
                }
                line += " sneaking " + p.isShiftKeyDown() + " hand " + p.getInventory().getSelectedSlot() + "\n  inventory " + items
                        + "\n  attachments " + names(p.saveAttachments().toString());
            }
            try {
                line += " owner " + name((Entity) e.getClass().getMethod("getOwner").invoke(e));
            } catch (ReflectiveOperationException noOwner) {
                // not an owned entity
            }
            out.println(line);
        }
        level.changedBlocks.forEach(pos -> out.println("block " + pos + " " + level.getBlockState(pos)));
        out.println("saved data " + names(level.getDataStorage().save().toString()));
        out.println("sounds " + level.sounds + "\nparticles " + level.particles + " client " + Minecraft.getInstance().level.particles
                + "\nexplosions " + level.explosions);
    }

    private String names(String text) {
        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            text = text.replace(p.getUUID().toString(), p.getGameProfile().name());
        }
        return text;
    }

    private static String name(Entity entity) {
        return entity == null ? "none" : entity instanceof Player p ? p.getGameProfile().name() : String.valueOf(entity.getId());
    }

    private void printRegistrations() {
        for (Registry<?> registry : List.of(BuiltInRegistries.ITEM, BuiltInRegistries.FEATURE, BuiltInRegistries.ENTITY_TYPE)) {
            registry.entries().forEach((id, value) -> {
                if (id.getNamespace().equals(modId)) {
                    out.println("registered " + registry.key().identifier() + " " + id
                            + (registry == BuiltInRegistries.ENTITY_TYPE ? " attributes " + FabricDefaultAttributeRegistry.get((net.minecraft.world.entity.EntityType<?>) value) : ""));
                }
            });
        }
    }

    private ServerPlayer player(String name) { return (ServerPlayer) entity(name); }

    private Entity entity(String nameOrId) {
        return server.overworld().entities.stream().filter(e -> name(e).equals(nameOrId)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no entity " + nameOrId));
    }

    private static String dataPath(Identifier id, String folder) {
        return "data/" + id.getNamespace() + "/worldgen/" + folder + "/" + id.getPath() + ".json";
    }

    private static JsonObject readJson(String path) {
        try (InputStream in = Console.class.getClassLoader().getResourceAsStream(path)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }

    private static int i(String s) {
        return Integer.parseInt(s);
    }
}
