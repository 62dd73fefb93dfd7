package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A list of strings that wraps an ArrayList. Each element is held as a
 * {@link String}, an {@link i60} or a byte array, and is decoded to a
 * {@link String} when it is read. {@link #get(int)} stores the decoded
 * value back when {@code b56.a} accepts its bytes.
 *
 * <p>This implementation is not thread safe.
 */
public final class LazyStringArrayList extends x0 implements cr2, RandomAccess {

  static {
    // Builds an instance with its V flag cleared; the instance is not kept.
    LazyStringArrayList lazyStringArrayList = new LazyStringArrayList(10);
    lazyStringArrayList.V = false;
  }

  public LazyStringArrayList(final int initialCapacity) {
    this(new ArrayList(initialCapacity));
  }

  @Override
  public final int size() {
    return this.list.size();
  }

  @Override
  public final boolean addAll(Collection c) {
    return addAll(this.list.size(), c);
  }

  public LazyStringArrayList(ArrayList list) {
    this.list = list;
  }

  @Override
  public final boolean addAll(int index, Collection collection) {
    // Every mutator calls d() before touching the list, so if d() throws, the list is left
    // unchanged.
    this.d();
    if (collection instanceof cr2) {
      // For a cr2 source, the elements returned by its a() are inserted, so a LazyStringArrayList
      // source gives its stored String, i60 or byte[] values without decoding them.
      collection = ((cr2) collection).a();
    }
    boolean ret = list.addAll(index, collection);
    modCount++;
    return ret;
  }

  @Override
  public final List a() {
    return Collections.unmodifiableList(list);
  }

  @Override
  public final void add(int index, Object obj) {
    // A non-String argument throws ClassCastException here, before the list is modified.
    String value = (String) obj;
    d();
    list.add(index, value);
    modCount++;
  }

  @Override
  public final void clear() {
    d();
    list.clear();
    modCount++;
  }

  @Override
  public final zh2 g(int capacity) {
    // The capacity must be at least the current size. The copy shares the same element objects.
    if (capacity < list.size()) {
      throw new IllegalArgumentException();
    }
    ArrayList newList = new ArrayList<>(capacity);
    newList.addAll(list);
    return new LazyStringArrayList(newList);
  }

  @Override
  public final Object get(int index) {
    Object o = list.get(index);
    if (o instanceof String) {
      return (String) o;
    }
    if (o instanceof i60) {
      i60 bs = (i60) o;
      String str = asString(bs);
      g60 literal = (g60) bs;
      int offset = literal.m();
      // If the check fails, the element stays in byte form and every later get decodes it again.
      // Caching through list.set does not change modCount.
      if (b56.a.d(literal.Y, offset, literal.size() + offset)) { // is it safe to cache the String
        list.set(index, str);
      }
      return str;
    } else {
      byte[] ba = (byte[]) o;
      String str = new String(ba, bi2.a);
      if (b56.a.d(ba, 0, ba.length)) { // is it safe to cache the String
        list.set(index, str);
      }
      return str;
    }
  }

  @Override
  public final void h(i60 element) {
    d();
    list.add(element);
    modCount++;
  }

  @Override
  public final cr2 i() {
    if (V) {
      return new m16(this);
    } else {
      return this;
    }
  }

  @Override
  public final Object k(int index) {
    return list.get(index);
  }

  @Override
  public final Object remove(int index) {
    d();
    Object o = list.remove(index);
    modCount++;
    // The removed element is returned decoded; byte forms produce a new String.
    return asString(o);
  }

  @Override
  public final Object set(int index, Object obj) {
    String value = (String) obj;
    d();
    Object previous = list.set(index, value);
    return asString(previous);
  }

  private static String asString(Object o) {
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof i60) {
      i60 bs = (i60) o;
      // An empty i60 yields "" without the g60 cast. Any other non-empty i60 must be a g60, or a
      // ClassCastException is thrown.
      if (bs.size() == 0) {
        return "";
      }
      g60 literal = (g60) bs;
      return new String(literal.Y, literal.m(), literal.size(), bi2.a);
    } else {
      return new String((byte[]) o, bi2.a);
    }
  }

  public final ArrayList list;

}
