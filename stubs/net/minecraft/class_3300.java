// Stand-in for Minecraft's ResourceManager, over assets/ in the classpath's folders.
package net.minecraft;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class class_3300 {
    public Map<class_2960, Path> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        Map<class_2960, Path> found = new HashMap<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path assets = Path.of(entry, "assets");
            // Scans only class-path folders, skipping jars; Minecraft reads every resource pack
            // and maps ids to Resource objects, not paths.
            try (Stream<Path> files = Files.isDirectory(assets) ? Files.walk(assets) : Stream.empty()) {
                files.map(assets::relativize).filter(file -> file.startsWith(file.getName(0).resolve(startingPath))).forEach(file -> {
                    class_2960 id = new class_2960(file.getName(0).toString(), file.subpath(1, file.getNameCount()).toString());
                    if (allowedPathPredicate.test(id)) found.put(id, assets.resolve(file));
                });
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }
}
