/*
 * Declares one setter through which a view receives a shape appearance model.
 */
package unnamed;

public interface ShapeAwareView {
    void setShapeAppearanceModel(j31 shapeAppearanceModel);
}
