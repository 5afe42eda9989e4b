import javax.swing.DefaultListSelectionModel;

/*
 * This special-purpose list selection model's only purpose
 * is to delegate the isSelectedIndex call to the VideoPanel
 * model's isElementEnabled() method.
 *
 */
final class VideoPanelSelectionModel extends DefaultListSelectionModel {
    private final VideoPanel panel;

    VideoPanelSelectionModel(VideoPanel panel) {
        this.panel = panel;
    }

    /**
     * A disabled item never reports as selected, even if the base model holds it.
     */
    public boolean isSelectedIndex(int index) {
        // Only return the value of this call if the item is enabled.
        // We don't want disabled items to be selected.
        return (super.isSelectedIndex(index))
            && (panel.model.isElementEnabled(index));
    }
}
