package app.health.viewmodel;

import androidx.lifecycle.Raw_2;

import app.model.Label;
import app.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

public final class BPNoteViewModel extends Navigator {

    public Raw_2<List<Label>> notesLiveData = new Raw_2<>();

    public ArrayList noteBuffer = new ArrayList();

    public List<Label> notes;

    public Label selectedNote;

}
