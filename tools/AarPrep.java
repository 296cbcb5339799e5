// Build step (run by exec-maven-plugin with java's single-file launch): unpacks the AAR
// dependencies, puts their classes on the compile/test class path (target/classes,
// target/test-classes) and runs Debian's aapt once over the app's and the AARs' resources,
// writing R for every package (target/generated-sources/r) and target/resources.ap_.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarPrep {
    static Map<String, String> opts = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) { int i = a.indexOf('='); opts.put(a.substring(0, i), a.substring(i + 1)); }
        Path target = Paths.get(opts.get("target"));
        Path repo = Paths.get(opts.get("repo")).toAbsolutePath().normalize();
        Set<String> packages = new LinkedHashSet<>();
        List<Path> resDirs = new ArrayList<>();
        for (String kind : new String[] {"main", "test"}) {
            Path list = target.resolve("aar/" + kind + "-aars.txt");
            if (!Files.exists(list)) continue;
            String text = Files.readString(list).trim();
            if (text.isEmpty()) continue;
            Path classes = target.resolve(kind.equals("main") ? "classes" : "test-classes");
            Files.createDirectories(classes);
            for (String entry : text.split(File.pathSeparator)) {
                Path aar = Paths.get(entry).toAbsolutePath().normalize();
                Path rel = repo.relativize(aar);
                // <group path>/<artifact>/<version>/<file>
                String group = rel.getParent().getParent().getParent().toString().replace(File.separatorChar, '.');
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path dir = target.resolve("aar/" + group + "_" + name);
                Path done = classes.resolve(".aar-" + dir.getFileName());
                if (!Files.exists(done)) {
                    // play-services-maps 17 and navigation-fragment 2.3.5 are built on androidx fragments; this
                    // app's fragments are the support library's (versions built on it are not served), so
                    // jetifier maps them back.
                    if (name.startsWith("play-services-maps-") || name.startsWith("navigation-fragment-")) aar = dejetify(aar, target.resolve("aar/" + name + "-support.aar"));
                    unzip(new FileInputStream(aar.toFile()), dir, false, false);
                    List<Path> jars = new ArrayList<>();
                    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                    Path libs = dir.resolve("libs");
                    if (Files.isDirectory(libs)) try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) { ds.forEach(jars::add); }
                    // kotlinx.android.synthetic serves androidx fragments instead of the support library's
                    // when androidx.fragment is on kotlinc's class path: its classes join target/classes
                    // after kotlinc has run (pom.xml, execution kotlin-classes).
                    if (!group.equals("androidx.fragment"))
                        // Kotlin module files let kotlinc see the ktx extensions; androidx.test's are too new for it.
                        for (Path jar : jars) unzip(new FileInputStream(jar.toFile()), classes, true, !group.startsWith("androidx.test"));
                    Files.writeString(done, "");
                }
                if (!kind.equals("main")) continue;
                Path manifest = dir.resolve("AndroidManifest.xml");
                if (Files.exists(manifest)) {
                    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
                    if (m.find()) packages.add(m.group(1));
                }
                Path res = dir.resolve("res");
                // androidx AARs repeat the support library's resources in formats aapt rejects:
                // their R classes still come from the shared table. Navigation's only declare its own
                // graph attributes and ids, which NavInflater and NavHostFragment read.
                if ((!group.startsWith("androidx.") || group.equals("androidx.navigation")) && Files.isDirectory(res)) try (var s = Files.list(res)) { if (s.findAny().isPresent()) resDirs.add(res); }
            }
        }
        for (String p : opts.getOrDefault("extra", "").split(":")) if (!p.isBlank()) packages.add(p.trim());
        Path rOut = target.resolve("generated-sources/r");
        Files.createDirectories(rOut);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", opts.get("manifest"), "-I", opts.get("framework"), "-S", opts.get("res")));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = Paths.get(opts.getOrDefault("assets", "none"));
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-J", rOut.toString(), "--extra-packages", String.join(":", packages),
                "-F", target.resolve("resources.ap_").toString()));
        writeKotlincArgs(target, rOut);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) { System.err.println("aapt failed: " + String.join(" ", cmd)); System.exit(rc); }
    }

    // kotlinc 1.7.22 cannot read the Kotlin metadata that android-all 15 carries: it compiles
    // against a copy without it (the Java compiler and the tests use the original).
    static void writeKotlincArgs(Path target, Path rOut) throws IOException {
        List<String> cp = new ArrayList<>();
        for (String e : Files.readString(target.resolve("aar/compile-cp.txt")).trim().split(File.pathSeparator)) {
            if (!e.contains("android-all")) { cp.add(e); continue; }
            Path api = target.resolve("android-api.jar");
            if (!Files.exists(api)) {
                try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(e)));
                     ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(api.toFile())))) {
                    for (ZipEntry z; (z = in.getNextEntry()) != null; ) {
                        String n = z.getName();
                        if (n.startsWith("kotlin/") || n.endsWith(".kotlin_module")) continue;
                        out.putNextEntry(new ZipEntry(n));
                        in.transferTo(out);
                    }
                }
            }
            cp.add(api.toString());
        }
        cp.add(target.resolve("classes").toString());
        List<String> args = new ArrayList<>(List.of("-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn",
                // the code was written against API 28, before the framework's nullability annotations
                "-Xnullability-annotations=@android.annotation:ignore", "-Xnullability-annotations=@libcore.util:ignore",
                "-Xplugin=" + target.resolve("kotlinc/android-extensions.jar"),
                "-P", "plugin:org.jetbrains.kotlin.android:package=" + opts.get("package"),
                "-P", "plugin:org.jetbrains.kotlin.android:variant=main;" + opts.get("res"),
                // kotlinc does not read classes from its own output folder: it writes beside target/classes
                "-cp", String.join(File.pathSeparator, cp), "-d", target.resolve("kotlin-classes").toString(),
                opts.get("src"), rOut.toString()));
        Files.write(target.resolve("kotlinc.args"), args);
    }

    static Path dejetify(Path aar, Path out) {
        com.android.tools.build.jetifier.processor.Processor.Companion.createProcessor3(
                com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
                true, false, true, false, false, null)
            .transform(Collections.singleton(new com.android.tools.build.jetifier.processor.FileMapping(aar.toFile(), out.toFile())), false);
        return out;
    }

    static void unzip(InputStream in, Path into, boolean classesOnly, boolean kotlinModules) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || (classesOnly && n.startsWith("META-INF/") && !(kotlinModules && n.endsWith(".kotlin_module")))) continue;
                // navigation-fragment's NavHostFragment needs more of androidx than the support library has: stubs/java has one
                if (n.startsWith("androidx/navigation/fragment/NavHostFragment")) continue;
                // play-services-maps' map and what it hands out are made by the Play services runtime: stubs/java has stand-ins
                if (n.matches("com/google/android/gms/maps/(SupportMapFragment|MapView|GoogleMap|CameraUpdate|CameraUpdateFactory|UiSettings|Projection"
                        + "|model/(Marker|Polyline|Polygon|Circle|GroundOverlay|TileOverlay|BitmapDescriptorFactory))(\\$.*)?\\.class")) continue;
                Path out = into.resolve(n).normalize();
                if (!out.startsWith(into)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
