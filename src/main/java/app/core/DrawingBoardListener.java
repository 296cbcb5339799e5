package app.core;

/**
 * Toolbar events from the color palette to the drawing board.
 */
public interface DrawingBoardListener{
    void onClearClicked();//for clear button clicked event
    void onUndoClicked();//for undo button clicked event
    void onColorChanged(int color);//changing color
}
