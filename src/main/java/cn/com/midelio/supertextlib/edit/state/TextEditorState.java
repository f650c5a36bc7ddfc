/*
 * Saved view state that adds one int, state, to the base saved state. writeToParcel writes it
 * after the superclass data, the parcel constructor reads it back, and CREATOR rebuilds instances
 * through that constructor.
 */
package cn.com.midelio.supertextlib.edit.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class TextEditorState extends View.BaseSavedState {

    public int state;

    public TextEditorState(Parcelable superState){
        super(superState);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags){
        super.writeToParcel(dest, flags);
        dest.writeInt(state);
    }

    public static final Creator<TextEditorState> CREATOR = new Creator<TextEditorState>() {
        @Override
        public TextEditorState createFromParcel(Parcel source) {
            return new TextEditorState(source);
        }
        @Override
        public TextEditorState[] newArray(int size) {
            return new TextEditorState[size];
        }

    };

    public TextEditorState(android.os.Parcel in) {
        super(in);
        // Reads in the same order writeToParcel wrote: superclass data first, then this int.
        state = in.readInt();
    }
}
