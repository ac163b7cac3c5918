/*
 * Unpacks the jars inside each AAR onto the class paths and the main AARs' resources into one
 * directory per AAR, then runs aapt once over the app's and those resources to write the resource
 * apk and R sources, and finally deletes the app's own R source. main runs the steps in order, and
 * the helpers each work on one AAR or directory and share no state. A failing aapt run prints its
 * output and exits with status 1, and IO errors propagate out of main.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by the pom (JDK only): puts the classes of the AARs that Maven copied to target/aars onto the
 * class paths (compile-scope AARs into target/classes, test-only ones into target/test-classes), then packages
 * the manifest, src/main/res, src/main/assets and the AARs' resources with aapt 1 into target/resources.ap_,
 * the apk Robolectric loads. aapt's R classes of the AARs' packages are compiled; the app's own R is the kept one.
 * Arguments: project dir, aapt command, framework-res.apk.
 */
public class AndroidBuild {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        Path mainAars = target.resolve("aars/main"), testAars = target.resolve("aars/test");
        Path resRoot = target.resolve("aars/res");
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // Main AARs come in sorted file-name order, so when two carry the same class file, the
        // later name's copy is the one left in target/classes. Only an AAR with at least one res/
        // file adds an -S directory and a package.
        for (Path aar : list(mainAars)) {
            unpackClasses(aar, target.resolve("classes"));
            Path res = resRoot.resolve(aar.getFileName().toString());
            if (unpackRes(aar, res)) {
                resDirs.add(res.toString());
                packages.add(manifestPackage(aar));
            }
        }
        // A test AAR whose file name also exists among the main AARs is skipped, because its
        // classes are already in target/classes.
        for (Path aar : list(testAars)) {
            if (!Files.exists(mainAars.resolve(aar.getFileName()))) unpackClasses(aar, target.resolve("test-classes"));
        }
        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(Arrays.asList(args[1], "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(Arrays.asList("-I", args[2], "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        // The TreeSet keeps packages sorted and unique, so packages x.y and a.b give
        // --extra-packages a.b:x.y. The flag is left off when no AAR has resources.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The merged output is read to the end before waitFor, so a full pipe can't stall aapt
        // while this thread waits.
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println("aapt failed:\n" + out);
            System.exit(1);
        }
        // The app's R stays the first commit's (public.xml gives aapt the same numbers).
        Files.delete(gen.resolve("com/garrolin/modo/gm/R.java"));
    }

    static List<Path> list(Path dir) throws IOException {
        List<Path> l = new ArrayList<>();
        if (Files.isDirectory(dir)) try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.aar")) {
            for (Path p : ds) l.add(p);
        }
        Collections.sort(l);
        return l;
    }

    static void unpackClasses(Path aar, Path out) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // META-INF entries are left out of the class directories. Every other
                            // file is copied over what is there, classes and resources alike.
                            if (c.isDirectory() || c.getName().startsWith("META-INF")) continue;
                            Path f = out.resolve(c.getName());
                            Files.createDirectories(f.getParent());
                            Files.copy(jar, f, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    static boolean unpackRes(Path aar, Path out) throws IOException {
        // The output is emptied first because Files.copy below doesn't replace existing files, so
        // a rerun would fail on the first file already present.
        deleteTree(out);
        boolean any = false;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
                // substring(4) drops the res/ prefix, so res/values/values.xml lands at
                // out/values/values.xml.
                Path f = out.resolve(e.getName().substring(4));
                Files.createDirectories(f.getParent());
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, f); }
                any = true;
            }
        }
        return any;
    }

    static String manifestPackage(Path aar) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            String m = new String(z.getInputStream(z.getEntry("AndroidManifest.xml")).readAllBytes(), "UTF-8");
            // Reads the manifest as text and takes the first package attribute, so package = "a.b"
            // yields a.b.
            Matcher x = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(m);
            if (!x.find()) throw new IOException("no package in " + aar);
            return x.group(1);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (java.util.stream.Stream<Path> s = Files.walk(p)) {
            // Reverse order sorts each child before its parent directory, so directories are empty
            // when deleted. A failed delete is ignored.
            s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
