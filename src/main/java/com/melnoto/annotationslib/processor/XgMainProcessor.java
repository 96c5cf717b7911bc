/*
 * Generates a registration class at compile time from two annotations. In each round it first
 * records every XgManger-annotated element with its int id in an insertion-ordered map. Then, for
 * each XgMain-annotated method, it writes a source file whose registerMangerList method calls
 * XAMain.registerWorkManger once per recorded entry, in recorded order. The XgMain value names the
 * class to generate. A bare name is prefixed with the enclosing class's qualified name up to its
 * last dot. The map is a field, so entries gathered in earlier rounds also appear in files written
 * later.
 */
package com.melnoto.annotationslib.processor;

import com.melnoto.annotationslib.XgMain;
import com.melnoto.annotationslib.XgManger;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic.Kind;
import javax.tools.JavaFileObject;

@SupportedAnnotationTypes("com.melnoto.annotationslib.XgMain")
@SupportedSourceVersion(SourceVersion.RELEASE_7)
public class XgMainProcessor extends AbstractProcessor {
    /**
     * These are set once in init, before any process call; generateCode writes through filer and
     * reports through mMessage.
     */
    private Filer filer;
    private Messager mMessage;
    private Types typeUtils;
    private Elements elementUtils;

    /**
     * Maps the annotated element's text form to its XgManger id; a repeated element keeps its
     * first position but takes the latest id.
     */
    private Map<String, Integer> itemsMap = new LinkedHashMap<>();

    /**
     * This overrides the class-level annotation, which lists only XgMain, so the processor is also
     * handed XgManger elements.
     */
    @Override
    public Set<String> getSupportedAnnotationTypes() {
        Set<String> annotations = new LinkedHashSet<>();
        annotations.add(XgMain.class.getCanonicalName());
        annotations.add(XgManger.class.getCanonicalName());
        return annotations;
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);

        mMessage = processingEnv.getMessager();
        filer = processingEnv.getFiler();
        elementUtils = processingEnv.getElementUtils();
        typeUtils = processingEnv.getTypeUtils();
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {

        //1.获取XgManger
        for (Element e : roundEnvironment.getElementsAnnotatedWith(XgManger.class)) {
            // XgManger elements are collected before the XgMain loop so that a file generated in
            // this round already includes every XgManger element of the same round.
            mMessage.printMessage(Kind.NOTE, "printMessage2 : " + e.toString());

            XgManger annotation = e.getAnnotation(XgManger.class);
            mMessage.printMessage(Kind.NOTE, "id : " + annotation.value() + " type:" + e.toString());

            itemsMap.put(e.toString(), annotation.value());
        }


        //2.获取XgMain
        for (Element e : roundEnvironment.getElementsAnnotatedWith(XgMain.class)) {

            // The cast of the enclosing element to TypeElement below relies on this filter,
            // because a method's enclosing element is a type.
            if (e.getKind() != ElementKind.METHOD) {
                continue;
            }

            mMessage.printMessage(Kind.NOTE, "printMessage1 : " + e.toString());

            XgMain annotation = e.getAnnotation(XgMain.class);
            String generalClassName = annotation.value();

            TypeElement enclosingElement = (TypeElement) e.getEnclosingElement();


            try {
                mMessage.printMessage(Kind.NOTE, "printMessage10 : " + enclosingElement.getQualifiedName() + " generalClassName:" + generalClassName);
                generateCode(generalClassName, enclosingElement);
            } catch (IOException ex) {
                // An IOException, including the Filer refusing a file name it already created, is
                // reported as a compile error, and the remaining XgMain methods of this round are
                // skipped.
                processingEnv.getMessager().printMessage(Kind.ERROR, ex.toString());
                return false;
            }

        }

        // Returning true claims both annotation types for this processor.
        return true;
    }


    private void generateCode(String generalClassName, TypeElement e) throws IOException {

        //分离路径和名字
        String generalFileName;
        // Example: value Reg on a method of com.a.Main gives lastIndexOf 5 and file name
        // com.a.Reg. A class Main in the default package gives -1, so the name stays Reg. A value
        // that contains a dot is used unchanged as the full name.
        if (generalClassName.indexOf(".") < 0) {
            String qualifiedName = e.getQualifiedName().toString();
            int lastIndexOf = qualifiedName.lastIndexOf(".");

            if(lastIndexOf + 1 > 0){
                generalFileName = qualifiedName.substring(0, lastIndexOf + 1) + generalClassName;
            }else{
                generalFileName = generalClassName;
            }

        } else {
            generalFileName = generalClassName;
        }

        mMessage.printMessage(Kind.NOTE, "generalFileName : " + generalFileName);
        JavaFileObject fileObject = filer.createSourceFile(generalFileName);

        mMessage.printMessage(Kind.NOTE, "Creating " + fileObject.toUri());

        // The writer is closed in finally, so the file is released even if writing throws.
        Writer writer = fileObject.openWriter();
        try {
            int lastIndexOf = generalFileName.lastIndexOf('.');
            String simpleName = generalFileName.substring(lastIndexOf + 1);

            PrintWriter pw = new PrintWriter(writer);


            // The package and the simple class name are both taken from generalFileName, so a
            // dotted value com.b.Reg gives class Reg in package com.b.
            // With no dot (the default package), lastIndexOf is -1 and no package line is written.
            if (lastIndexOf >= 0) {
                pw.println("package " + generalFileName.substring(0, lastIndexOf) + ";");
            }
            // The generated class is package-private with a protected constructor and a protected
            // final method, so only code in its package or in subclasses can use it.
            pw.println("\n class " + simpleName + " {");

            pw.println("\n    protected " + simpleName + "() {}");

            pw.println("    protected final void registerMangerList() {");
            for (Map.Entry<String, Integer> entry : itemsMap.entrySet()) {

                String className = entry.getKey();
                // Each entry becomes one call; for example, id 3 recorded for com.a.Pay emits
                // XAMain.registerWorkManger(3, com.a.Pay.sharedManager()). The element text is
                // pasted as-is, so it must compile as a class reference at that point.
                pw.println("\n         XAMain.registerWorkManger(" + entry.getValue() + ", " + className + ".sharedManager());");

            }

            pw.println("    }");

            pw.println("}");
            pw.flush();
        } finally {
            writer.close();
        }

    }

    private String getPackageName(TypeElement type) {
        return elementUtils.getPackageOf(type).getQualifiedName().toString();
    }

    /**
     * Drops the package prefix and its dot, then turns the remaining dots into '$', so
     * com.a.Outer.Inner in package com.a gives Outer$Inner.
     */
    private String getClassName(TypeElement type, String packageName) {
        int packageLen = packageName.length() + 1;
        return type.getQualifiedName().toString().substring(packageLen).replace('.', '$');
    }

}
