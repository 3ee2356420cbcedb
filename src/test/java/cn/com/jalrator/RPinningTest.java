/*
 * Checks that the R class built by aapt keeps the constant values written in the R$*.java files in
 * the source tree. It also checks that every ten-digit literal beginning with 21 in the other
 * sources equals some int in R. Both tests read source files from a path relative to the working
 * directory, so they must run from the module's root.
 */
package cn.com.jalrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The R that aapt writes keeps the numbers of the first commit's R$*.java tables. */
public class RPinningTest {

	private static final File SRC = new File("src/main/java/cn/com/jalrator");

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void tableNumbersMatchAapt() throws Exception {
		Pattern field = Pattern.compile("public\\s+static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
		int compared = 0;
		// listFiles returns null when the directory is missing, so a run from another directory
		// fails here with a NullPointerException.
		for (File table : SRC.listFiles((d, n) -> n.startsWith("R$") && n.endsWith(".java"))) {
			Class<?> r = Class.forName("cn.com.jalrator." + table.getName().replace(".java", ""));
			Matcher m = field.matcher(read(table));
			while (m.find()) {
				Field f;
				try {
					f = r.getField(m.group(1));
				} catch (NoSuchFieldException absent) {
					continue; // named in the table, but no resource of that name exists
				}
				// Decoded as a long and then narrowed, because hex values from 0x80000000 up are
				// too large for Integer.decode but still fit in an int.
				assertEquals(table.getName() + " " + m.group(1), (int) Long.decode(m.group(2)).longValue(), f.getInt(null));
				compared++;
			}
		}
		// Keeps the test from passing when no table or no field was matched.
		assertTrue(compared > 0);
	}

	@Test
	public void everyLiteralResourceNumberResolves() throws Exception {
		Set<Integer> values = new HashSet<>();
		for (Class<?> type : R.class.getClasses()) {
			for (Field f : type.getFields()) {
				if (f.getType() == int.class) {
					values.add(f.getInt(null));
				}
			}
		}
		Pattern literal = Pattern.compile("\\b(21[0-9]{8})\\b");
		for (File f : Files.walk(SRC.toPath()).map(java.nio.file.Path::toFile).toArray(File[]::new)) {
			// The R$ tables are skipped, since they are what the first test compares against.
			if (!f.getName().endsWith(".java") || f.getName().startsWith("R$")) {
				continue;
			}
			Matcher m = literal.matcher(read(f));
			while (m.find()) {
				assertTrue(f.getName() + " uses " + m.group(1), values.contains(Integer.parseInt(m.group(1))));
			}
		}
	}
}
