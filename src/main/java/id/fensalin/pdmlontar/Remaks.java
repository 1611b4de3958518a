/*
 * Declares an empty Remaks class with no fields or methods.
 */
package id.fensalin.pdmlontar;

public class Remaks {

}
