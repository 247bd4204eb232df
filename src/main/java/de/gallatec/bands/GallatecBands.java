/*
 * Mod entry point that, on initialization, loads the config, then registers registries, items and
 * armband event handlers in that order. It also offers id() to build identifiers in the mod's
 * namespace.
 */
package de.gallatec.bands;

import de.gallatec.bands.config.GallatecBandsConfig;
import de.gallatec.bands.event.ArmbandEvents;
import de.gallatec.bands.item.ModItems;
import de.gallatec.bands.registry.ModRegistries;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class GallatecBands implements ModInitializer {

	public static final String MOD_ID = "assamobands";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		GallatecBandsConfig.load();
		ModRegistries.register();
		ModItems.register();
		ArmbandEvents.register();
		LOGGER.info("GallatecBands initialized (MC 26.2)");
	}

	/**
	 * Builds an identifier in the MOD_ID namespace; for example id("kobold") gives
	 * assamobands:kobold.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
