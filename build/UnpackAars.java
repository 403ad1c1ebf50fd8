import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step: copies the classes of each AAR in the first folder (its classes.jar and libs/*.jar)
 * into the second, and its res/ folder into a folder named after the AAR, for aapt.
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        // args[0] must name an existing folder, or listFiles returns null and the loop fails.
        File[] aars = new File(args[0]).listFiles((dir, name) -> name.endsWith(".aar"));
        Path classes = Path.of(args[1]);
        for (File aar : aars) {
            Path res = Path.of(args[0], aar.getName().replaceFirst("\\.aar$", ""));
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                    String name = entry.getName();
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        // A nested jar is not a file on disk, so it is read fully into memory and
                        // walked from those bytes.
                        unpackClasses(zip.getInputStream(entry).readAllBytes(), classes);
                    } else if (name.startsWith("res/") && !entry.isDirectory()) {
                        copy(zip.getInputStream(entry), res.resolve(name));
                    }
                }
            }
        }
    }

    /**
     * Classes from all AARs share one folder, so a later jar holding the same class name
     * overwrites the earlier file.
     */
    static void unpackClasses(byte[] jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (entry.getName().endsWith(".class")) {
                    // ZipInputStream ends its stream at the end of the current entry, so the copy
                    // takes only this class.
                    copy(in, classes.resolve(entry.getName()));
                }
            }
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        // REPLACE_EXISTING lets a rerun overwrite earlier output instead of failing on files that
        // already exist.
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
