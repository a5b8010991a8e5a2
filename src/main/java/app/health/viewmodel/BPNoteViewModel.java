/*
 * Holds the note labels for the blood-pressure note screen; BPNoteLoadDataJob fills notes and
 * notesLiveData, and selectedNote tracks the current choice.
 */
package app.health.viewmodel;
import app.base.Navigator;

import androidx.lifecycle.MutableLiveData;


import app.model.Label;

import java.util.ArrayList;
import java.util.List;

public final class BPNoteViewModel extends Navigator {

    public MutableLiveData<List<Label>> notesLiveData = new MutableLiveData<>();

    public ArrayList noteBuffer = new ArrayList();

    public List<Label> notes;

    public Label selectedNote;

}
