/*
 * Wraps a Java Class in a KClass. The constructor resolves Kotlin's reference once and keeps it
 * beside the Java class. The KClass queries read that resolved reference. getJClass, getName and
 * getCanonicalName read the Java class directly. equals and hashCode both go through
 * JvmClassMappingKt.getJavaObjectType, so they agree with each other. Both fields are final, so an
 * instance never changes after construction.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KVisibility;

/**
 * A Kotlin class reference (KClass) for a Java class, as ClassRefs hands them out; every member
 * hands on to Kotlin's own reference for the class. Two references are equal when they name the
 * same class (primitive and boxed alike), as Kotlin's are.
 */
public final class ModelClass implements KClass, ClassBasedDeclarationContainer {
    /**
     * Returned unchanged by getJClass. Kotlin's getJavaObjectType reads a KClass's Java class
     * through ClassBasedDeclarationContainer's getJClass, so equals and hashCode depend on this
     * field.
     */
    public final Class jClass;
    public final KClass kotlinClass;

    public ModelClass(Class jClass) {
        this.jClass = jClass;
        // Resolved eagerly here, so the delegating getters below never resolve the class again.
        this.kotlinClass = Reflection.getOrCreateKotlinClass(jClass);
    }

    @Override
    public Class getJClass() {
        // Returns the class as given, not its boxed form: for int.class this stays int, even
        // though equals treats it as Integer.
        return this.jClass;
    }

    @Override
    public String getSimpleName() {
        return this.kotlinClass.getSimpleName();
    }

    @Override
    public String getQualifiedName() {
        return this.kotlinClass.getQualifiedName();
    }

    @Override
    public Collection getMembers() {
        return this.kotlinClass.getMembers();
    }

    @Override
    public Collection getConstructors() {
        return this.kotlinClass.getConstructors();
    }

    @Override
    public Collection getNestedClasses() {
        return this.kotlinClass.getNestedClasses();
    }

    @Override
    public Object getObjectInstance() {
        return this.kotlinClass.getObjectInstance();
    }

    @Override
    public boolean isInstance(Object value) {
        return this.kotlinClass.isInstance(value);
    }

    @Override
    public List getTypeParameters() {
        return this.kotlinClass.getTypeParameters();
    }

    @Override
    public List getSupertypes() {
        return this.kotlinClass.getSupertypes();
    }

    @Override
    public List getSealedSubclasses() {
        return this.kotlinClass.getSealedSubclasses();
    }

    @Override
    public KVisibility getVisibility() {
        return this.kotlinClass.getVisibility();
    }

    @Override
    public boolean isFinal() {
        return this.kotlinClass.isFinal();
    }

    @Override
    public boolean isOpen() {
        return this.kotlinClass.isOpen();
    }

    @Override
    public boolean isAbstract() {
        return this.kotlinClass.isAbstract();
    }

    @Override
    public boolean isSealed() {
        return this.kotlinClass.isSealed();
    }

    @Override
    public boolean isData() {
        return this.kotlinClass.isData();
    }

    @Override
    public boolean isInner() {
        return this.kotlinClass.isInner();
    }

    @Override
    public boolean isCompanion() {
        return this.kotlinClass.isCompanion();
    }

    @Override
    public boolean isFun() {
        return this.kotlinClass.isFun();
    }

    @Override
    public boolean isValue() {
        return this.kotlinClass.isValue();
    }

    @Override
    public List getAnnotations() {
        return this.kotlinClass.getAnnotations();
    }

    /** The class's Java name, as Class.getName gives it. */
    public String getName() {
        return this.jClass.getName();
    }

    /**
     * Standard Java naming. For a nested class Inner in Outer in package p, getName gives
     * "p.Outer$Inner" and this gives "p.Outer.Inner". For local and anonymous classes this gives
     * null.
     */
    public String getCanonicalName() {
        return this.jClass.getCanonicalName();
    }

    @Override
    public boolean equals(Object other) {
        // Both sides are mapped to their boxed Java class before the identity check. For
        // int.class, getJavaObjectType yields java.lang.Integer, which is the same Class object as
        // for Integer.class, so the two references compare equal.
        return other instanceof KClass
                && JvmClassMappingKt.getJavaObjectType(this) == JvmClassMappingKt.getJavaObjectType((KClass) other);
    }

    @Override
    public int hashCode() {
        // Hashes the same boxed class that equals compares, so references for int and Integer also
        // hash alike.
        return JvmClassMappingKt.getJavaObjectType(this).hashCode();
    }

    @Override
    public String toString() {
        return this.kotlinClass.toString();
    }
}
