/*
 * Empty model type with no fields or behaviour.
 */
package luo.blucontral.com.model;

public class User {
}
