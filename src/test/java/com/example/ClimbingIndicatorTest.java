/*
 * Runs the mod end to end through the stub launcher. Each test passes run a script of place, join,
 * move and slash-command lines, then checks the action bar, chat and sound lines that get printed.
 * run swaps the process-wide standard streams for one launch.
 */
package com.example;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.Collections;
import java.util.List;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class ClimbingIndicatorTest {
    // Plays the script on the launcher: the lines that it printed, the log line first.
    static List<String> run(String script) throws Exception {
        // Listeners from earlier launches stay in these static events, so they are cleared first.
        // Without this, every earlier mod instance would also handle each tick and lines would
        // repeat.
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        ClientCommandRegistrationCallback.EVENT.listeners.clear();
        PrintStream out = System.out, err = System.err;
        var printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(script.getBytes(UTF_8)));
        System.setOut(new PrintStream(printed, true, UTF_8));
        System.setErr(System.out);
        Main.main(null);
        System.setOut(out);
        System.setErr(err);
        return printed.toString(UTF_8).lines().toList();
    }

    @Test
    void loadingGreetsOnTheModLogger() throws Exception {
        assertTrue(run("").get(0).endsWith("INFO climbing-indicator - Hello Fabric world!"));
    }

    @Test
    void climbShowsDirectionBlocksLeftAndEta() throws Exception {
        // After 21 ticks of 0.125 the player is at y 2.625, on block 2, and 199 minus 2 gives 197
        // blocks left. The vine above the ladder does not add to that count.
        assertEquals("[action bar] §7Climbing §f§nup§r §fladder§7; §f197 §7blocks left to reach §otop§r§7. ETA: §f1m 22s",
                run("place ladder 0 199\nplace vine 200 250\njoin 0\nmove 0.125 21").get(21));
        // Starting at 9.5 and stepping down 0.125 puts the player at 9.375, on block 9, which is 9
        // blocks above the ladder's bottom at 0.
        var down = run("place ladder 0 9\njoin 9.5\nmove -0.125 1\nmove 0 1");
        assertTrue(down.get(1).contains("§ndown§r §fladder§7; §f9 §7blocks left to reach §obottom"));
        assertEquals(down.get(1), down.get(2)); // a pause keeps the direction
    }

    @Test
    void finishedShowsOnceAClimb() throws Exception {
        // Sixteen steps of 0.125 reach y 2, the top ladder block. The step to 3 leaves the ladder,
        // and sixteen steps down end at 0. The five-tick pauses check that each finish is reported
        // once.
        var lines = run("place ladder 0 2\njoin 0\nmove 0.125 16\nmove 0 5\nmove 1 1\nmove -1 1\nmove -0.125 16\nmove 0 5");
        String finished = "[action bar] (green) You have finished climbing ";
        assertEquals(1, Collections.frequency(lines, finished + "up ladder."));
        assertEquals(1, Collections.frequency(lines, finished + "down ladder."));
        assertEquals(2, Collections.frequency(lines, "[sound] field_14627 1.0 1.0"));
    }

    @Test
    void toggleCommandStopsAndRestartsTrackingThatStartsOnJoin() throws Exception {
        var lines = run("place ladder 0 9\nmove 0.125 2\njoin 0\n/toggleclimbingdisplay\nmove 0.125 3\n/toggleclimbingdisplay\nmove 0.125 1");
        String toggled = "[chat] §8[§bClimbing Indicator§8]§7: Mod is now ", sound = "[sound] field_14701 1.5 1.5";
        // Index 0 is the log line. The moves before join and those while disabled print nothing.
        assertEquals(List.of(toggled + "§4disabled§7.", sound, toggled + "§2enabled§7.", sound), lines.subList(1, 5));
        assertEquals(6, lines.size()); // one action bar, after the second toggle
    }

    @Test
    void laterClimbMeasuresItsFirstSpeedOverTwentyTicks() throws Exception {
        // From 19.125 it takes 7 ticks of 0.125 to reach y 20, so 24 of the last 30 ticks are on
        // the second ladder. The run ends at 22.875, which is 77 blocks below that ladder's top at
        // 99.
        var lines = run("place ladder 0 9\nplace ladder 20 99\njoin 0\nmove 0.125 25\nmove 1 16\nmove 0.125 30");
        assertTrue(lines.get(lines.size() - 1).endsWith("ETA: §f0m 32s"));
    }
}
