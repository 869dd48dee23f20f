/*
 * Interface with no methods; implementing it gives a class only this extra type.
 */
package android.view;

public interface Marker {
	
}
