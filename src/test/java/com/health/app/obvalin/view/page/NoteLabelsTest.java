/*
 * Checks BPNoteScreen's label deleting and re-adding without launching the activity. Each test
 * builds the screen and a BPNoteViewModel with new, joins them by assigning viewModel, seeds
 * notesLiveData with labels, and marks one label as selectedNote. It then calls the delete
 * dialog's listener or a NoteNameListener directly, as a tap would.
 */
package com.health.app.obvalin.view.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.health.viewmodel.BPNoteViewModel;
import app.model.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoteLabelsTest {
    @Test
    public void aDeletedLabelComesBackUnderItsOwnIdWhenItsNameIsAddedAgain() {
        BPNoteScreen screen = new BPNoteScreen();
        BPNoteViewModel model = new BPNoteViewModel();
        screen.viewModel = model;
        Label meal = new Label(3L, "after meal", 0, false, -1);
        Label morning = new Label(5L, "morning", 1, false, -1);
        // The list is a mutable ArrayList so that deleting can remove the label from it.
        model.notesLiveData.setValue(new ArrayList<>(Arrays.asList(meal, morning)));
        model.selectedNote = meal;
        screen.deleteDialog.listener.onConfirm();
        assertEquals(Collections.singletonList(morning), model.notesLiveData.getValue());
        // Adding the deleted name again must restore label 3, first in the list and under its old
        // id, and leave noteBuffer empty.
        new NoteNameListener(screen).onTextChosen("after meal");
        assertEquals(3L, model.notesLiveData.getValue().get(0).id);
        assertTrue(model.noteBuffer.isEmpty());
    }

    @Test
    public void cancellingADeleteKeepsTheScreenOpenAndTheLabelListed() {
        BPNoteScreen screen = new BPNoteScreen();
        BPNoteViewModel model = new BPNoteViewModel();
        screen.viewModel = model;
        Label meal = new Label(3L, "after meal", 0, false, -1);
        model.notesLiveData.setValue(new ArrayList<>(Collections.singletonList(meal)));
        model.selectedNote = meal;
        screen.deleteDialog.listener.onCancel();
        // Cancelling must neither finish the screen nor change the list.
        assertFalse(screen.isFinishing());
        assertEquals(Collections.singletonList(meal), model.notesLiveData.getValue());
    }
}
