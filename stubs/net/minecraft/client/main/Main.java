// Stand-in for Minecraft's client start: starts the mod, then plays the script on standard input (README).
package net.minecraft.client.main;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.InputStreamReader;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;

/**
 * Unlike Minecraft's launcher, this ignores args. It builds the entrypoints listed in
 * fabric.mod.json, then replays script lines from standard input as block placement, joining,
 * ticks and client commands.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        var entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"),
                "UTF-8")).getAsJsonObject().getAsJsonObject("entrypoints");
        for (var name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name.getAsString())).onInitialize();
        for (var name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        class_310 client = new class_310();
        var dispatcher = new CommandDispatcher<FabricClientCommandSource>();
        Scanner script = new Scanner(System.in);
        while (script.hasNextLine()) {
            String[] step = script.nextLine().trim().split("\\s+");
            if (step[0].equals("place")) {
                var block = new class_2680(new class_2248(step[1], step[1].matches("(?i)ladder|vine|scaffolding")));
                for (int y = Integer.parseInt(step[2]); y <= Integer.parseInt(step[3]); y++) client.field_1687.blocks.put(new class_2338(0, y, 0), block);
            } else if (step[0].equals("join")) {
                client.field_1724 = new class_746(Double.parseDouble(step[1]));
                ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null));
            } else if (step[0].equals("move")) {
                for (int tick = 0; tick < Integer.parseInt(step[2]); tick++) {
                    if (client.field_1724 != null) client.field_1724.move(Double.parseDouble(step[1]));
                    ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
                }
            } else if (step[0].startsWith("/")) {
                try {
                    dispatcher.execute(step[0].substring(1), text -> client.field_1724.method_7353(text, false));
                } catch (IllegalArgumentException unknown) {
                    System.out.println("[chat] " + unknown.getMessage());
                }
            }
        }
    }

    private static Object create(String name) throws Exception {
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }
}
