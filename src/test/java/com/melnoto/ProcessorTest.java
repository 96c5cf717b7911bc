/*
 * Runs the system Java compiler in process over three in-memory sources, with XgMainProcessor as
 * the only processor. The sources are two @XgManger classes with flags 3 and 4, and a class with
 * two @XgMain methods, one naming a simple class and one a dotted class. For each name, the test
 * reads the generated source from the temp folder. It checks the package line, the class line and
 * both registrations, with PayMgr before StatMgr, and that the generated class was compiled in the
 * same run.
 */
package com.melnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnoto.annotationslib.processor.XgMainProcessor;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 19: XgMainProcessor writes the class that registers every @XgManger class with XAMain. */
public class ProcessorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static JavaFileObject source(String name, String code) {
        return new SimpleJavaFileObject(URI.create("string:///" + name.replace('.', '/') + ".java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return code;
            }
        };
    }

    /**
     * Each manager needs a static sharedManager, since the generated code calls it to get the
     * instance it registers.
     */
    private static String manager(String name, int id) {
        return "package com.game.m; @com.melnoto.annotationslib.XgManger(" + id + ") public class " + name
                + " { public static " + name + " sharedManager() { return new " + name + "(); } }";
    }

    @Test
    public void generatedRegisterCompilesAndRegistersEachManager() throws Exception {
        String out = folder.getRoot().getPath();
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // The test classpath lets the sources see the annotations and XAMain; -s and -d both point
        // at the temp folder, so generated sources and classes land side by side.
        JavaCompiler.CompilationTask task = javac.getTask(null, null, null,
                List.of("-d", out, "-s", out, "-classpath", System.getProperty("java.class.path")), null,
                List.of(source("com.game.m.PayMgr", manager("PayMgr", 3)), source("com.game.m.StatMgr", manager("StatMgr", 4)),
                        source("com.prireza.main.Boot", "package com.prireza.main; class Boot {"
                                + " @com.melnoto.annotationslib.XgMain(\"GenRegister\") void a() {}"
                                + " @com.melnoto.annotationslib.XgMain(\"com.prireza.main.DotRegister\") void b() {} }")));
        task.setProcessors(List.of(new XgMainProcessor()));
        assertTrue(task.call());

        for (String name : List.of("GenRegister", "DotRegister")) {
            String code = Files.readString(new File(out, "com/prireza/main/" + name + ".java").toPath());
            assertTrue(code, code.startsWith("package com.prireza.main;"));
            assertTrue(code, code.contains("class " + name + " {"));
            int pay = code.indexOf("XAMain.registerWorkManger(3, com.game.m.PayMgr.sharedManager());");
            int stat = code.indexOf("XAMain.registerWorkManger(4, com.game.m.StatMgr.sharedManager());");
            // pay > 0 also proves the call is not at the very start, where the package line must
            // be.
            assertTrue(code, pay > 0 && stat > pay);
            // A .class beside the source shows the processor's output compiled against XAMain in
            // the same task.
            assertTrue(new File(out, "com/prireza/main/" + name + ".class").exists());
        }
    }
}
