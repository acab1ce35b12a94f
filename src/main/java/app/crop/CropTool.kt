/*
 * Declares CropTool as a class with no members or state.
 */
package app.crop

class CropTool
