/*
 * A TagBase whose id constant is computed once, at class load, by TagBase.idOf with an empty name.
 */
package unnamed;

public final class EmptyTag extends TagBase {

  public static final int EMPTY_TAG_ID = TagBase.idOf("");

}
