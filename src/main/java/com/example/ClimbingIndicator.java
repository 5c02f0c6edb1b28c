/*
 * Common mod entry point that only writes a greeting to a logger named by the mod id when the mod
 * starts.
 */
package com.example;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClimbingIndicator implements ModInitializer {
    public static final String MOD_ID = "climbing-indicator";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}
