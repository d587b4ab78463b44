// Stand-in for LitePal 1.x (not served by any registry): a String field stored encrypted, read back plain.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Encrypt {
    /** "AES" (CipherUtil); other values leave the field plain. */
    String algorithm();
}
