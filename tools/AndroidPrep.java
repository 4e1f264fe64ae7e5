/*
 * Prepares Android libraries for a plain Maven build. It parses --key value pairs and optionally
 * rewrites chosen AARs through Jetifier. Each AAR is unpacked once, its resource XML is patched so
 * aapt1 accepts it, and its jars are extracted into the class output directories. One aapt package
 * command then covers app and library resources and assets. The command is skipped when a stamp
 * file holds the same command and no input is newer than the resource archive; otherwise R.java
 * and the archive are regenerated. Marker files (.unpacked, .classes-copied, the .cmd stamp) carry
 * state between runs, and the test config is written last on both paths.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin with "java AndroidPrep.java" (JDK source launcher, no compile step).
 *
 * 1. Unzips every AAR listed (in Maven resolution order) in the --aar-list file into --aar-dir/NAME/
 *    and copies the classes of classes.jar + libs/*.jar into --classes (target/classes, which is on
 *    both the compile and the test class path).  AARs only in --test-aar-list go to --test-classes.
 * 2. Runs Debian's aapt (aapt1): R.java for the app package, for --extra-packages and for the package of
 *    every AAR that has resources, plus the resources .ap_ that Robolectric loads.
 * 3. Writes com/android/tools/test_config.properties (Robolectric's "build system API") into --test-classes.
 *
 * Options: --key value (repeatable: --res).
 */
public class AndroidPrep {
    /**
     * The lazy [^>]*? keeps the match inside the opening manifest tag, and DOTALL lets its
     * attributes span several lines.
     */
    static final Pattern PKG = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    public static void main(String[] args) throws Exception {
        Map<String, List<String>> o = new HashMap<>();
        // Arguments are consumed in pairs, and a trailing key without a value is ignored. Repeated
        // keys accumulate, so --res a --res b gives res=[a, b].
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (!args[i].startsWith("--")) throw new IllegalArgumentException("bad option " + args[i]);
            o.computeIfAbsent(args[i].substring(2), k -> new ArrayList<>()).add(args[i + 1]);
        }
        Path aarDir = Paths.get(one(o, "aar-dir"));
        Path classes = Paths.get(one(o, "classes"));
        Path testClasses = Paths.get(one(o, "test-classes"));
        List<Path> mainAars = readList(Paths.get(one(o, "aar-list")));
        List<Path> testAars = readList(Paths.get(one(o, "test-aar-list")));
        // Only AARs absent from the main list stay test-only, so an AAR on both lists is unpacked
        // once and its classes go only to --classes.
        testAars.removeAll(mainAars);

        // ---- 0. jetify the AARs that still use the old support library (android.support.*)
        List<String> jetify = new ArrayList<>();
        // --jetify may be repeated and split by commas or whitespace. Each entry is a file-name
        // prefix matched with a trailing '-', so "foo" matches foo-1.2.aar but not foobar-1.2.aar.
        for (String j : o.getOrDefault("jetify", List.of())) for (String x : j.split("[,\\s]+")) if (!x.isBlank()) jetify.add(x.trim());
        if (!jetify.isEmpty()) {
            // Jetified copies sit beside aarDir and keep the original file name, so unpack() later
            // derives the same directory name from them.
            Path jetDir = aarDir.resolveSibling("jetified");
            for (int i = 0; i < mainAars.size(); i++) {
                Path aar = mainAars.get(i);
                String fn = aar.getFileName().toString();
                for (String prefix : jetify) {
                    // The entry is replaced in place, which keeps Maven resolution order, and
                    // break stops at the first matching prefix.
                    if (fn.startsWith(prefix + "-")) { mainAars.set(i, jetify(aar, jetDir.resolve(fn))); break; }
                }
            }
        }

        // ---- 1. unpack
        List<Path> libRes = new ArrayList<>();
        List<Path> libAssets = new ArrayList<>();
        // Insertion order keeps --extra-packages stable between runs; the stamp compares the whole
        // command text, so a reordered list would force a rebuild.
        LinkedHashSet<String> packages = new LinkedHashSet<>();
        for (Path aar : mainAars) {
            Path dir = unpack(aar, aarDir);
            copyClassesOnce(dir, classes);
            Path res = dir.resolve("res");
            // An AAR whose res tree holds no regular file adds neither a -S directory nor an R
            // package.
            if (Files.isDirectory(res) && hasFiles(res)) {
                libRes.add(res);
                // Throws IOException when the manifest has no package attribute, which aborts the
                // whole run.
                packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
            Path assets = dir.resolve("assets");
            if (Files.isDirectory(assets) && hasFiles(assets)) libAssets.add(assets);
        }
        // Test-only AARs contribute classes only, never resources or assets to aapt.
        for (Path aar : testAars) {
            copyClassesOnce(unpack(aar, aarDir), testClasses);
        }

        // ---- 2. aapt
        String appPackage = one(o, "package");
        for (String p : o.getOrDefault("extra-packages", List.of())) {
            // Extra packages may be separated by colons, commas or whitespace.
            for (String s : p.split("[:,\\s]+")) if (!s.isBlank()) packages.add(s.trim());
        }
        // The app package is dropped from the extra list so it is not requested twice.
        packages.remove(appPackage);
        Path rDir = Paths.get(one(o, "r-dir"));
        Path apk = Paths.get(one(o, "apk"));

        // The executable defaults to "aapt" on PATH. -m places each R.java under its package
        // directory in -J, which the R2 step below relies on.
        List<String> cmd = new ArrayList<>(List.of(o.containsKey("aapt") ? one(o, "aapt") : "aapt",
                "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", one(o, "manifest"), "-I", one(o, "framework-res")));
        // App --res directories precede library ones; missing ones are left out of the command but
        // still appear in the input list of the up-to-date check.
        for (String r : o.getOrDefault("res", List.of())) if (Files.isDirectory(Paths.get(r))) { cmd.add("-S"); cmd.add(r); }
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        // several -A are fine for aapt1; on a clash the first one wins ("warning: overwriting ...")
        String assets = o.containsKey("assets") ? one(o, "assets") : null;
        if (assets != null && Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
        for (Path a : libAssets) { cmd.add("-A"); cmd.add(a.toString()); }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.addAll(List.of("-J", rDir.toString(), "-F", apk.toString()));
        System.out.println("[AndroidPrep] " + mainAars.size() + " AARs (" + testAars.size() + " test-only), "
                + libRes.size() + " with resources; R packages: " + appPackage + " + " + packages);
        // up to date? (same aapt command, resources.ap_ newer than every input) -> keep R.java untouched so that
        // maven-compiler-plugin does not recompile
        Path stamp = apk.resolveSibling(apk.getFileName() + ".cmd");
        String cmdLine = String.join("\n", cmd);
        // All four conditions must hold; otherwise the code falls through to a full rebuild.
        if (Files.exists(apk) && Files.isDirectory(rDir) && Files.exists(stamp) && Files.readString(stamp).equals(cmdLine)) {
            FileTime built = Files.getLastModifiedTime(apk);
            // The aar-list file itself is an input, so a changed dependency list alone triggers a
            // rebuild.
            List<Path> inputs = new ArrayList<>(List.of(Paths.get(one(o, "manifest")), Paths.get(one(o, "aar-list"))));
            for (String r : o.getOrDefault("res", List.of())) inputs.add(Paths.get(r));
            if (assets != null) inputs.add(Paths.get(assets));
            inputs.addAll(libRes);
            inputs.addAll(libAssets);
            // Equal timestamps count as up to date. If none of the inputs exist, newestMtime
            // returns the epoch and this branch is taken.
            if (newestMtime(inputs).compareTo(built) <= 0) {
                System.out.println("[AndroidPrep] resources up to date");
                // The test config is still rewritten here, so it always reflects the current
                // --manifest and --package.
                writeTestConfig(o, testClasses, apk, appPackage);
                return;
            }
        }
        // R sources are wiped so that R.java of packages no longer requested does not linger. The
        // stamp is deleted before aapt runs, so a failed run leaves no stamp and the next run
        // rebuilds.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Files.createDirectories(apk.getParent());
        Files.deleteIfExists(apk);
        Files.deleteIfExists(stamp);
        if (!Files.isRegularFile(Paths.get(one(o, "framework-res")))) {
            System.err.println("[AndroidPrep] missing " + one(o, "framework-res") + ": apt-get install -y aapt android-framework-res");
            System.exit(2);
        }
        Process p;
        try {
            // inheritIO sends aapt's output straight to the build log.
            p = new ProcessBuilder(cmd).inheritIO().start();
        } catch (IOException e) {
            System.err.println("[AndroidPrep] cannot run " + cmd.get(0) + " (" + e.getMessage() + "): apt-get install -y aapt android-framework-res");
            System.exit(2);
            // The return lets the compiler see p as definitely assigned, since it cannot know that
            // System.exit never returns.
            return;
        }
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println("[AndroidPrep] aapt failed (" + rc + "): " + String.join(" ", cmd));
            // The build exits with aapt's own status code.
            System.exit(rc);
        }

        // ButterKnife's R2 (its Gradle plugin makes it for library modules): the same constants under R2
        for (String p2 : o.getOrDefault("r2-packages", List.of())) {
            // Requires that the package's R.java was generated, else readString throws. R2 differs
            // from R only in the class name.
            Path r = rDir.resolve(p2.replace('.', '/')).resolve("R.java");
            Files.writeString(r.resolveSibling("R2.java"), Files.readString(r).replaceFirst("public final class R \\{", "public final class R2 {"));
        }
        // The stamp is written only after aapt and the R2 step succeed.
        Files.writeString(stamp, cmdLine);
        writeTestConfig(o, testClasses, apk, appPackage);
    }

    /** Robolectric's "build system API": com/android/tools/test_config.properties on the test class path */
    static void writeTestConfig(Map<String, List<String>> o, Path testClasses, Path apk, String appPackage) throws IOException {
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        // Absolute paths let the properties be read from any working directory.
        props.setProperty("android_merged_manifest", Paths.get(one(o, "manifest")).toAbsolutePath().toString());
        props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        props.setProperty("android_custom_package", appPackage);
        // ISO-8859-1 is the encoding Properties.load(InputStream) assumes.
        try (Writer w = Files.newBufferedWriter(cfg, StandardCharsets.ISO_8859_1)) {
            props.store(w, "written by tools/AndroidPrep.java");
        }
    }

    /** Runs Jetifier (com.android.tools.build.jetifier:jetifier-processor, on the class path) on one AAR. */
    static Path jetify(Path in, Path out) throws Exception {
        // An output at least as new as its input is reused without running Jetifier.
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(in)) >= 0) return out;
        Files.createDirectories(out.getParent());
        // Deleting first makes the existence check after transform2 reflect this run only.
        Files.deleteIfExists(out);
        // Jetifier is reached entirely by reflection, so this source compiles without it; it must
        // be on the class path only when --jetify is given.
        Class<?> parserC = Class.forName("com.android.tools.build.jetifier.core.config.ConfigParser");
        Class<?> configC = Class.forName("com.android.tools.build.jetifier.core.config.Config");
        Object config = parserC.getMethod("loadDefaultConfig").invoke(parserC.getField("INSTANCE").get(null));
        Class<?> procC = Class.forName("com.android.tools.build.jetifier.processor.Processor");
        Object companion = procC.getField("Companion").get(null);
        // createProcessor3(config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing,
        //                  allowAmbiguousPackages, stripSignatures, dataBindingVersion)
        Object proc = companion.getClass().getMethod("createProcessor3", configC, boolean.class, boolean.class,
                boolean.class, boolean.class, boolean.class, String.class)
                .invoke(companion, config, false, false, true, false, false, null);
        Class<?> fmC = Class.forName("com.android.tools.build.jetifier.processor.FileMapping");
        Object fm = fmC.getConstructor(File.class, File.class).newInstance(in.toFile(), out.toFile());
        // Jetifier receives a one-element set mapping the input AAR to the output file.
        procC.getMethod("transform2", Set.class, boolean.class, boolean.class).invoke(proc, Set.of(fm), true, false);
        if (!Files.exists(out)) throw new IOException("jetifier wrote nothing for " + in);
        System.out.println("[AndroidPrep] jetified " + in.getFileName());
        return out;
    }

    /**
     * Walks each root recursively, directories included, and returns the newest modification time.
     * Missing roots are skipped, and with nothing found the result is the epoch.
     */
    static FileTime newestMtime(List<Path> roots) throws IOException {
        FileTime newest = FileTime.fromMillis(0);
        for (Path r : roots) {
            if (!Files.exists(r)) continue;
            try (var st = Files.walk(r)) {
                for (Path x : (Iterable<Path>) st::iterator) {
                    FileTime t = Files.getLastModifiedTime(x);
                    if (t.compareTo(newest) > 0) newest = t;
                }
            }
        }
        return newest;
    }

    /**
     * When a key is repeated the last value wins, e.g. --package a --package b gives b; a missing
     * key throws.
     */
    static String one(Map<String, List<String>> o, String k) {
        List<String> v = o.get(k);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException("missing --" + k);
        return v.get(v.size() - 1);
    }

    /**
     * A missing or blank list file gives an empty list. Entries are split by the platform path
     * separator, and anything not ending in .aar is dropped.
     */
    static List<Path> readList(Path f) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return out;
        for (String e : s.split(File.pathSeparator)) {
            if (e.endsWith(".aar")) out.add(Paths.get(e.trim()));
        }
        return out;
    }

    /** unzip x-1.0.aar into aarDir/x-1.0/ unless already there and newer than the AAR */
    static Path unpack(Path aar, Path aarDir) throws IOException {
        // x-1.0.aar becomes directory x-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarDir.resolve(name);
        Path marker = dir.resolve(".unpacked");
        // The marker is written last, so an interrupted unpack leaves no marker and is redone from
        // scratch.
        if (Files.exists(marker) && Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
            return dir;
        }
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            extract(zin, dir, n -> true);
        }
        // Patching happens before the marker is written, so a patched tree is never mistaken for a
        // raw one.
        fixResForAapt1(dir.resolve("res"));
        Files.writeString(marker, aar.toString());
        return dir;
    }

    /**
     * Matches both <id name="x"/> and <id name="x"></id>, capturing x.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");

    static final Pattern ID_REF = Pattern.compile("=\"@id/");
    /**
     * Only matches when format comes before name; the replacement drops the format attribute.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:");

    /**
     * aapt1 vs. resources written for aapt2:
     *  - values: AGP-era AARs (lifecycle 2.3+, savedstate 1.1+) write <id name="x"/>; aapt1 only takes <item type="id" name="x"/>
     *  - layouts: material 1.3+ refers to a sibling id before it is declared (app:checkedButton="@id/x" ... android:id="@+id/x");
     *    aapt1 rejects the forward reference, "@+id/x" is the same id to aapt1.
     *  - values: constraintlayout 2.x re-declares framework attrs with a format (<attr format="dimension" name="android:translationZ"/>);
     *    aapt1: 'Attribute "android:translationZ" has already been defined'. The format is dropped.
     */
    static void fixResForAapt1(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path d : dirs) {
                String dn = d.getFileName().toString();
                // Prefix matching covers qualified folders such as values-v21 or layout-land.
                boolean values = dn.startsWith("values"), layout = dn.startsWith("layout");
                if (!values && !layout) continue;
                try (DirectoryStream<Path> files = Files.newDirectoryStream(d, "*.xml")) {
                    for (Path f : files) {
                        String s = Files.readString(f);
                        // Values files get two passes, id tags first and then framework attr
                        // formats; layout files only get the id reference rewrite.
                        String t = values ? ANDROID_ATTR_FORMAT.matcher(ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>"))
                                                .replaceAll("<attr name=\"android:")
                                          : ID_REF.matcher(s).replaceAll("=\"@+id/");
                        // Unchanged files are not rewritten, so their timestamps stay as
                        // extracted.
                        if (!t.equals(s)) Files.writeString(f, t);
                    }
                }
            }
        }
    }

    /** copy an AAR's classes unless this unpacked AAR was already copied to dest (after "mvn clean" both are gone) */
    static void copyClassesOnce(Path aarUnpacked, Path dest) throws IOException {
        // The marker records the absolute destination, so copying into a different directory
        // repeats the copy.
        Path marker = aarUnpacked.resolve(".classes-copied");
        String destName = dest.toAbsolutePath().toString();
        // A marker older than .unpacked means the AAR was re-extracted since the last copy, so its
        // classes are copied again.
        if (Files.exists(marker) && Files.readString(marker).equals(destName) && Files.isDirectory(dest)
                && Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(aarUnpacked.resolve(".unpacked"))) >= 0) {
            return;
        }
        copyClasses(aarUnpacked, dest);
        Files.writeString(marker, destName);
    }

    static void copyClasses(Path aarUnpacked, Path dest) throws IOException {
        List<Path> jars = new ArrayList<>();
        Path cj = aarUnpacked.resolve("classes.jar");
        if (Files.exists(cj)) jars.add(cj);
        Path libs = aarUnpacked.resolve("libs");
        if (Files.isDirectory(libs)) {
            // Jars under libs/ follow the directory stream's order, which is unspecified.
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) { ds.forEach(jars::add); }
        }
        for (Path j : jars) {
            try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(j)))) {
                // META-INF entries are skipped. Classes already in dest from another jar or AAR
                // are overwritten, so the last one copied wins.
                extract(zin, dest, n -> !n.startsWith("META-INF/"));
            }
        }
    }

    interface NameFilter { boolean accept(String n); }

    static void extract(ZipInputStream zin, Path dest, NameFilter f) throws IOException {
        // Normalizing the root makes the startsWith test below compare like with like.
        Path root = dest.toAbsolutePath().normalize();
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (!f.accept(n)) continue;
            Path out = root.resolve(n).normalize();
            // An entry that normalizes outside the destination, for example through "../", aborts
            // the extraction with an IOException.
            if (!out.startsWith(root)) throw new IOException("zip slip: " + n);
            if (e.isDirectory()) { Files.createDirectories(out); continue; }
            Files.createDirectories(out.getParent());
            // Files.copy reads only the current entry's bytes from the zip stream.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = PKG.matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    static boolean hasFiles(Path dir) throws IOException {
        // anyMatch stops at the first regular file; directories alone do not count.
        try (var s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each directory is empty when it
            // is deleted.
            for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
        }
    }
}
