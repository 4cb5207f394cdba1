// Stands for kotlin.jvm.internal.MutablePropertyReference1Impl (owner class, name, signature).
package di;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public class n extends MutablePropertyReference1Impl {
    public n(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
