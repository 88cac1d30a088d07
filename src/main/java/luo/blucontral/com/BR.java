/*
 * Binding variable ids. _all (0) is index 0 of the mapper's name table.
 */
package luo.blucontral.com;

public class BR {
  public static final int _all = 0;
}
