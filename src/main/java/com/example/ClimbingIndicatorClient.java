/*
 * Client-side climbing indicator: after each client tick, while field_1724 exists and its
 * method_6101 check holds, it infers the direction from the sign of the vertical velocity
 * component and shows a message with the count of matching blocks left and an estimated time. When
 * the check fails, the per-climb flags and timer are cleared so the next climb starts fresh. A
 * client command flips modEnabled, which the tick handler reads before anything else.
 */
package com.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_3417;

@Environment(EnvType.CLIENT)
public class ClimbingIndicatorClient implements ClientModInitializer {
    /**
     * Set on the first tick of a climb and cleared when it ends; only its null-ness is read, as a
     * marker that the flags were reset for this climb.
     */
    private Integer startY = null;
    /**
     * Keeps its last value while the velocity magnitude stays at or below VELOCITY_THRESHOLD, so
     * pausing mid-climb does not flip the direction; it starts as up.
     */
    private boolean isClimbingDown = false;
    private boolean hasPlayedSound = false;
    private boolean hasShownSuccess = false;
    private boolean modEnabled = true;
    private static final double VELOCITY_THRESHOLD = 0.001;

    // Speed calculation variables
    private long climbStartTime = -1;
    /**
     * Position sampled at the start of each speed window; the next sample minus this one gives the
     * speed.
     */
    private double lastY = 0;
    /**
     * Blocks per second from the last full window; it is 0 until the first 20 ticks pass and is
     * not reset between climbs.
     */
    private double climbingSpeed = 0;
    private static final int SPEED_UPDATE_INTERVAL = 20; // Update speed every 20 ticks (once per second)
    private int tickCounter = 0;

    @Override
    public void onInitializeClient() {
        registerCommand();
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Returning here while disabled also skips the reset branch, so the state from before
            // disabling stays until the mod is enabled again.
            if (!modEnabled || client.field_1724 == null) return;

            if (client.field_1724.method_6101()) {
                // Runs once per climb, so the success message and sound can play again on each new
                // climb.
                if (startY == null) {
                    startY = client.field_1724.method_24515().method_10264();
                    hasPlayedSound = false;
                    hasShownSuccess = false;
                }

                // Check if moving down by looking at vertical velocity
                double yVelocity = client.field_1724.method_18798().field_1351;
                if (Math.abs(yVelocity) > VELOCITY_THRESHOLD) {
                    isClimbingDown = yVelocity < 0;
                }

                updateClimbingProgress(client);
            } else {
                // When method_6101 is false, the climb marker, flags and timer are cleared; lastY
                // and tickCounter are rebuilt when the timer starts again.
                startY = null;
                hasPlayedSound = false;
                hasShownSuccess = false;
                climbStartTime = -1;
            }
        });
    }

    private void registerCommand() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("toggleclimbingdisplay")
                    .executes(context -> {
                        modEnabled = !modEnabled;
                        context.getSource().sendFeedback(
                                class_2561.method_43470("§8[§bClimbing Indicator§8]§7: Mod is now " +
                                        (modEnabled ? "§2enabled§7." : "§4disabled§7.")
                                )
                        );

                        // Play the toggle sound locally
                        class_310.method_1551().field_1724.method_5783(class_3417.field_14701, 1.5f, 1.5f);

                        // Returning 1 reports the command as successful to the Brigadier
                        // dispatcher.
                        return 1;
                    }));
        });
    }

    /**
     * Each tick, either shows the finish message and sound once, or advances the speed window and
     * shows progress with an ETA; with 0 left after success was shown, it does nothing.
     */
    private void updateClimbingProgress(class_310 client) {
        class_2338 playerPos = client.field_1724.method_24515();
        int remainingBlocks = calculateRemainingBlocks(client, isClimbingDown);
        String direction = isClimbingDown ? "down" : "up";
        String blockType = getClimbableBlockName(client, playerPos);

        // hasShownSuccess stays true until the climb ends, so staying at the end of the column
        // shows the message only once.
        if (remainingBlocks == 0 && !hasShownSuccess) {
            // Player has reached the destination
            String message = String.format("You have finished climbing %s %s.", direction, blockType);
            class_2561 successText = class_2561.method_43470(message)
                    .method_10862(class_2583.field_24360.method_10977(class_124.field_1060));

            client.field_1724.method_7353(successText, true);

            // Play success sound if not already played
            if (!hasPlayedSound) {
                client.field_1724.method_5783(class_3417.field_14627, 1.0f, 1.0f);
                hasPlayedSound = true;
            }

            hasShownSuccess = true;
            // The next climb with blocks left sets a new baseline for lastY and tickCounter.
            climbStartTime = -1; // Reset climbing time
        } else if (remainingBlocks > 0) {
            // Initialize climb start time and position if not set
            if (climbStartTime == -1) {
                // climbStartTime is only compared with -1, so the stored time acts as a started
                // flag; a fresh speed window begins here.
                climbStartTime = System.currentTimeMillis();
                lastY = client.field_1724.method_23318();
                tickCounter = 0;
            }

            // Update climbing speed
            tickCounter++;
            // Speed is refreshed every 20 ticks, e.g. moving 4.0 blocks in one window gives 4.0 /
            // 20 * 20 = 4.0 blocks per second.
            if (tickCounter >= SPEED_UPDATE_INTERVAL) {
                double currentY = client.field_1724.method_23318();
                // The absolute value keeps the speed positive in both directions, which the ETA
                // check relies on.
                double yDifference = Math.abs(currentY - lastY);
                climbingSpeed = (yDifference / SPEED_UPDATE_INTERVAL) * 20; // Speed in blocks per second
                lastY = currentY;
                tickCounter = 0;
            }

            // Calculate ETA
            int etaSeconds = climbingSpeed > 0 ? (int)(remainingBlocks / climbingSpeed) : 0;
            // The ETA is remaining / speed, truncated, e.g. 150 blocks at 2.0 gives 75 s, shown as
            // 1m 15s; with no speed yet it shows 0m 0s.
            int etaMinutes = etaSeconds / 60;
            etaSeconds = etaSeconds % 60;

            // Normal climbing progress message
            String message = String.format(
                    "§7Climbing §f§n%s§r §f%s§7; §f%d §7blocks left to reach §o%s§r§7. ETA: §f%dm %ds",
                    direction, blockType, remainingBlocks, (isClimbingDown ? "bottom" : "top"), etaMinutes, etaSeconds
            );
            client.field_1724.method_7353(class_2561.method_43470(message), true);
        }
    }

    private String getClimbableBlockName(class_310 client, class_2338 pos) {
        // Reads the block at pos from field_1687; its method_9518 text is lowercased for use in
        // the message.
        class_2248 block = client.field_1687.method_8320(pos).method_26204();
        return block.method_9518().getString().toLowerCase();
    }

    /**
     * Counts the consecutive blocks equal to the one at the current position, stepping up or down
     * from it; the current block is not counted, so being in the last block of the column gives 0.
     */
    private int calculateRemainingBlocks(class_310 client, boolean isDown) {
        class_2338 playerPos = client.field_1724.method_24515();
        class_2248 currentBlock = client.field_1687.method_8320(playerPos).method_26204();
        int count = 0;
        int currentY = playerPos.method_10264();

        while (true) {
            currentY += isDown ? -1 : 1;
            // The fixed bounds end the walk even if the column is unbroken, which caps the count.
            if (currentY < -64 || currentY > 320) {
                break;
            }

            class_2338 checkPos = new class_2338(playerPos.method_10263(), currentY, playerPos.method_10260());
            class_2248 block = client.field_1687.method_8320(checkPos).method_26204();

            // The walk stops at the first different block, so a gap ends the count even if the
            // same block resumes beyond it.
            if (!block.equals(currentBlock)) {
                break;
            }
            count++;
        }

        return count;
    }
}
