/*
 * Starts a child JVM on net.fabricmc.loader.Launcher with the player names as its arguments, feeds
 * console commands to its standard input and asserts on the text it prints. play returns the
 * merged standard output and error once the child closes them. assertHas and renders only read
 * that string, so each test makes one play call and checks its result.
 */
package org.pelnolin.shaderseffects;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.Test;

// Each test starts the game as the README does, types on its console and reads what it prints.
class GameTest {
    static final String PENCIL = "minecraft:shaders/post/pencil.json";

    static String play(String input, String... players) throws Exception {
        // Reuses this JVM's executable and class path so the child loads the same classes;
        // info().command() is an Optional, and get() throws NoSuchElementException when the
        // platform does not report the executable.
        List<String> command = new ArrayList<>(List.of(ProcessHandle.current().info().command().get(), "-cp",
                System.getProperty("java.class.path"), "net.fabricmc.loader.Launcher"));
        command.addAll(List.of(players));
        Process game = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Each ';' becomes a newline, so "a;b;" gives two console lines, each ended; closing the
        // stream right after marks the end of input.
        game.getOutputStream().write(input.replace(";", "\n").getBytes());
        game.getOutputStream().close();
        return new String(game.getInputStream().readAllBytes());
    }

    static void assertHas(String out, String... texts) {
        for (String text : texts) assertTrue(out.contains(text), out);
    }

    static int renders(String out) {
        // Limit -1 keeps trailing empty pieces, so a match at the very end still counts: two
        // matches give three pieces and the result 2.
        return out.split("render] " + PENCIL, -1).length - 1;
    }

    @Test
    void startJoinTabAndSync() throws Exception {
        String out = play("/shader nbt get @a;/shader apply @s \t;/shader-sync;", "Dev", "Alex");
        assertHas(out, "list to Dev", "[Dev] Dev has null\n[Dev] Alex has null", "post/invert.json", PENCIL,
                "Send intentifier to the server");
    }

    @Test
    void applyRendersOnlyAShaderTheClientHoldsAndClearDropsIt() throws Exception {
        String out = play("/shader apply @a " + PENCIL + ";/shader apply @s a:b;/shader clear;/shader clear Alex;", "Dev", "Alex");
        assertHas(out, "[Alex] received shaderseffects:apply_shader", "Cleared shader to Alex");
        assertEquals(2, renders(out));
    }

    @Test
    void disconnectDropsTheShaderAndAStoredOneIsKeptOnRelogAndRespawn() throws Exception {
        String out = play("/shader apply @s " + PENCIL + ";relog;/shader nbt store @s " + PENCIL + ";/shader clear;relog;/kill @s;"
                + "/shader nbt get @s;/shader nbt remove @s;/shader nbt get @s;relog;", "Dev");
        assertHas(out, "Dev has " + PENCIL, "Dev has null");
        assertEquals(5, renders(out));
    }

    @Test
    void statusEffects() throws Exception {
        String cleanse = ";/effect give @s shaderseffects:shader_cleanse 9 ";
        String out = play("/effect give @s shaderseffects:shader_effect;/shader nbt store @s " + PENCIL + ";/shader clear"
                + cleanse + "0;/effect clear @s" + cleanse + "1;/effect clear @s;/shader nbt get @s;", "Dev");
        assertHas(out, "NOT IMPLEMENTED YET!", "Dev has null");
        assertEquals(3, renders(out));
    }

    @Test
    void shaderCommandsNeedLevelTwo() throws Exception {
        assertEquals(3, play("/shader clear;/shader-sync;", "--level=1", "Dev").split("Unknown or incomplete command").length);
    }
}
