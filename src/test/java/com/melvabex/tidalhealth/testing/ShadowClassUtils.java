/*
 * Lists the classes directly inside a package by looking in every classpath root that contains its
 * directory, whether a folder or a jar. It returns their names sorted and without duplicates,
 * whatever context is passed.
 */
package com.melvabex.tidalhealth.testing;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The part of the host that Robolectric lacks for ARouter: ARouter finds its generated route classes by scanning the
 * APK's dex files, which a JVM run has none of. This shadow lists them from the classpath instead.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        String dir = packageName.replace('.', '/');
        Set<String> names = new TreeSet<>();
        // getResources returns one URL per root holding the directory, so classes spread over
        // several jars or folders are all found.
        Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            Iterable<String> entries = Collections.emptyList();
            if ("file".equals(url.getProtocol())) {
                Set<String> files = new TreeSet<>();
                for (String f : new File(url.toURI()).list()) files.add(dir + "/" + f);
                entries = files;
            } else if ("jar".equals(url.getProtocol())) {
                // For a jar, all of its entries are taken, and the filter below keeps those of the
                // package.
                entries = Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())
                        .stream().map(e -> e.getName()).toList();
            }
            for (String e : entries) {
                // Keeps only class files that sit right in the directory. For dir a/b, a/b/C.class
                // becomes a.b.C, while a/b/c/D.class is skipped because another slash follows the
                // prefix.
                if (e.startsWith(dir + "/") && e.endsWith(".class") && e.indexOf('/', dir.length() + 1) < 0) {
                    // Six characters is the length of .class.
                    names.add(e.substring(0, e.length() - 6).replace('/', '.'));
                }
            }
        }
        return names;
    }
}
