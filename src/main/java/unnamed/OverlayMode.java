/*
 * Tells updateOverlay to show or hide the overlay, or only to move it.
 */
package unnamed;

enum OverlayMode
{VISIBILITY, POSITION}
