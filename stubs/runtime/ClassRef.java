// Stand-in for the Kotlin KClass: a reference to a Java class.
package runtime;

public final class ClassRef {
    public final Class jClass;

    public ClassRef(Class jClass) {
        this.jClass = jClass;
    }
}
