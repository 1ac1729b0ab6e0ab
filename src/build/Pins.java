/*
 * Collects every style name defined in the values XML files of each res folder, keyed by its
 * underscore form. It then reads R.java line by line, remembering the last class line seen, so
 * that each hex int constant becomes a public pin of that class's resource type. The pins
 * accumulate in one buffer, which is closed and written at the end, creating the output's folder
 * if needed.
 */
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes aapt's id pins (a values/public.xml) from R.java's constants, so that aapt gives every
 * resource the id R names. An id also gets an item that defines it, which aapt needs beside a pin.
 * A style that R names with underscores is pinned under its real name where a res folder defines it
 * with dots. Arguments: R.java, the public.xml to write, then the res folders.
 */
public class Pins {
    public static void main(String[] args) throws Exception {
        Map<String, String> styles = new HashMap<>();
        Pattern style = Pattern.compile("<style name=\"([^\"]+)\"");
        // Arguments from index 2 on are res folders. A folder with no values subfolder is skipped,
        // and a later folder's style overwrites an earlier one that has the same underscore key.
        for (int i = 2; i < args.length; i++) {
            Path values = Path.of(args[i], "values");
            if (!Files.isDirectory(values)) continue;
            try (DirectoryStream<Path> files = Files.newDirectoryStream(values, "*.xml")) {
                for (Path file : files) {
                    Matcher m = style.matcher(Files.readString(file));
                    while (m.find()) styles.put(m.group(1).replace('.', '_'), m.group(1));
                }
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Pattern type = Pattern.compile("class\\s+(\\w+)");
        // Only a literal of 0x and exactly eight hex digits matches. Styleable array entries and
        // decimal attribute indexes such as "= 0;" therefore produce no pin.
        Pattern constant = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]{8})");
        // Every constant is credited to the most recent class line, so the outer class R is
        // replaced as soon as a nested class such as style is reached.
        String current = null;
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            Matcher t = type.matcher(line), c = constant.matcher(line);
            if (t.find()) {
                current = t.group(1);
            } else if (c.find()) {
                // Worked example: if some res folder defines Theme.App, the key Theme_App maps to
                // it and the pin is named Theme.App. An undefined style keeps R's name.
                String name = current.equals("style") ? styles.getOrDefault(c.group(1), c.group(1)) : c.group(1);
                // The id's defining item is written just before its pin.
                if (current.equals("id")) xml.append("    <item type=\"id\" name=\"").append(name).append("\" />\n");
                xml.append("    <public type=\"").append(current).append("\" name=\"").append(name)
                        .append("\" id=\"").append(c.group(2)).append("\" />\n");
            }
        }
        Path out = Path.of(args[1]);
        Files.createDirectories(out.getParent());
        // The closing tag is appended only here, after all pins.
        Files.writeString(out, xml.append("</resources>\n"));
    }
}
