/*
 * Shows the user's labels as a centred flexbox list that can be reordered by drag and drop,
 * deleted by tapping, extended through a name-picking dialog, and saved. initViews wires the back
 * handler, the buttons and the list, then launches the load job in the view model's scope. The
 * three prompt dialogs are built once in the constructor and act on state held by the view model:
 * the selected note, the live note list, the loaded notes and a buffer of deleted labels. On
 * leaving, the adapter's current order is compared with the loaded notes by id, and the user is
 * asked before closing only when they differ.
 */
package com.health.app.obvalin.view.page;
import com.health.app.obvalin.R;
import base.BaseScreen;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import navigator.RecyclerItemClickCallback;

import common.AppContext;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.RecyclerPageBaseBinding;

import app.health.viewmodel.BPNoteLoadDataJob;
import app.health.viewmodel.BPNoteViewModel;
import app.health.viewmodel.SaveNoteDataLambda;

import app.model.Label;


import app.dialog.AdPromptDialog;
import app.dialog.ChoiceTextDialog;

import model.PromptContent;
import model.PromptType;

import app.recycler.FragmentHost;
import app.recycler.NoteAdapter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

public final class BPNoteScreen extends BaseScreen<RecyclerPageBaseBinding, BPNoteViewModel> {
    public static final int ZERO_INDEX = 0;

    /**
     * Created in initViews and read by the save listeners and the exit check. Before then it is
     * null, so saving passes a null list and the exit check does nothing.
     */
    public NoteAdapter adapter;

    /**
     * Shown on every item click. It acts on viewModel.selectedNote, which that click sets first
     * when the item is a Label.
     */
    public final AdPromptDialog deleteDialog;

    /**
     * Opened by the first button. Confirming saves the adapter's current items.
     */
    public final AdPromptDialog saveDialog;

    /**
     * Opened only from confirmExitIfChanged when the order differs. Confirming saves in the same
     * way as saveDialog, and cancelling closes the screen.
     */
    public final AdPromptDialog discardDialog;

    public BPNoteScreen() {
        super(BPNoteViewModel.class, R.layout.activity_recycler_page, 4);
        final int na = PromptType.DELETE.value;
        // Confirming a delete moves the selected label into noteBuffer, from which
        // NoteNameListener can bring it back by name. It then removes the label from the list read
        // via notesLiveData.getValue() and passes the list back through setValue. Nothing changes when no
        // note is selected or that list is null.
        this.deleteDialog = AdPromptDialog.Factory.newInstance(new PromptContent(AppContext.getString(R.string.note_delete_title), na, R.drawable.bg_prompt_delete, AppContext.getString(R.string.dialog_cancel), AppContext.getString(R.string.dialog_delete)), new AdPromptDialog.PromptListener() {
            @Override
            public void onConfirm() {
                BPNoteViewModel noteViewModel = BPNoteScreen.this.viewModel;
                if (noteViewModel != null) {
                    Label label = noteViewModel.selectedNote;
                    if (label != null) {
                        noteViewModel.noteBuffer.add(label);
                        List<Label> list = noteViewModel.notesLiveData.getValue();
                        if (list != null) {
                            list.remove(label);
                            noteViewModel.notesLiveData.setValue(list);
                        }
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
        final PromptType saveType = PromptType.SAVE;
        final int na2 = saveType.value;
        String firstLabel = AppContext.getString(R.string.note_save_title);
        String secondLabel = AppContext.getString(R.string.dialog_cancel);
        String thirdLabel = AppContext.getString(R.string.dialog_save);
        this.saveDialog = AdPromptDialog.Factory.newInstance(new PromptContent(firstLabel, na2, R.drawable.bg_prompt_save, secondLabel, thirdLabel), new AdPromptDialog.PromptListener() {
            @Override
            public void onConfirm() {
                BPNoteViewModel noteViewModel = BPNoteScreen.this.viewModel;
                if (noteViewModel != null) {
                    NoteAdapter noteAdapter = BPNoteScreen.this.adapter;
                    // Runs the save as a coroutine on the IO dispatcher within the view model's
                    // scope, and hands it the adapter's items in their current, possibly dragged,
                    // order.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(noteViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveNoteDataLambda(noteViewModel, noteAdapter != null ? (List) noteAdapter.getItems() : null, null));
                }
            }

            @Override
            public void onCancel() {
            }
        });
        this.discardDialog = AdPromptDialog.Factory.newInstance(new PromptContent(AppContext.getString(R.string.note_save_title), saveType.value, R.drawable.bg_prompt_save, AppContext.getString(R.string.dialog_cancel), AppContext.getString(R.string.dialog_save)), new AdPromptDialog.PromptListener() {
            @Override
            public void onConfirm() {
                BPNoteViewModel noteViewModel = BPNoteScreen.this.viewModel;
                if (noteViewModel != null) {
                    NoteAdapter noteAdapter = BPNoteScreen.this.adapter;
                    // Same save as saveDialog. This listener does not itself call finish.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(noteViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveNoteDataLambda(noteViewModel, noteAdapter != null ? (List) noteAdapter.getItems() : null, null));
                }
            }

            @Override
            public void onCancel() {
                // Cancelling drops the changed order: the screen closes without saving.
                BPNoteScreen.this.finish();
            }
        });
    }

    // Asks before leaving when the notes' order differs from the loaded one, otherwise closes the screen
    public final void confirmExitIfChanged() {
        // With no adapter yet, because initViews has not run, the method returns without prompting
        // or closing.
        NoteAdapter adapter = this.adapter;
        if (adapter != null) {
            List currentNotes = adapter.getItems();
            BPNoteViewModel bPNoteViewModel = this.viewModel;
            boolean changed = false;
            // If the view model or its loaded notes are missing, changed stays false and the
            // screen closes directly.
            if (bPNoteViewModel != null) {
                List<Label> savedNotes = bPNoteViewModel.notes;
                if (savedNotes != null) {
                    // Example: loaded ids [3, 7, 9] and shown ids [3, 9, 7] have the same size, so
                    // the loop finds 9 != 7 at index 1 and marks a change. A deleted or added note
                    // changes the size instead.
                    if (savedNotes.size() != currentNotes.size()) {
                        changed = true;
                    } else {
                        int size = savedNotes.size();
                        for (int i = 0; i < size; i++) {
                            if (((Label) currentNotes.get(i)).id != savedNotes.get(i).id) {
                                changed = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (changed) {
                this.discardDialog.show(getSupportFragmentManager(), null);
            } else {
                finish();
            }
        }
    }

    @Override
    public final void initViews() {
        // System back goes through the same check as the image view, so both ways out prompt on a
        // changed order.
        backPressedDispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                confirmExitIfChanged();
            }
        });
        // The adapter receives the view model, and its item clicks open the delete prompt.
        NoteAdapter noteAdapter = new NoteAdapter(this.viewModel);
        RecyclerItemClickCallback onDeleteItemClicked = new RecyclerItemClickCallback() {
            @Override
            public void onItemClick(int i, Object obj) {
                BPNoteViewModel noteViewModel;
                // Only a Label updates selectedNote. The prompt opens in either case, and
                // otherwise acts on whatever selection came before.
                if ((obj instanceof Label) && (noteViewModel = BPNoteScreen.this.viewModel) != null) {
                    noteViewModel.selectedNote = (Label) obj;
                }
                BPNoteScreen.this.deleteDialog.show(BPNoteScreen.this.getSupportFragmentManager(), null);
            }
        };
        noteAdapter.itemClickListener = onDeleteItemClicked;
        this.adapter = noteAdapter;
        RecyclerPageBaseBinding recyclerPageBaseBinding = this.binding;
        if (recyclerPageBaseBinding != null) {
            View view = recyclerPageBaseBinding.secondButton;
            if (view != null) {
                view.setOnClickListener(v -> {
                    // A new label's name: the names shown are refused, a deleted one comes back (NoteNameListener)
                    ArrayList<String> names = new ArrayList<>();
                    // Names are read with resolveText here, while NoteNameListener matches deleted
                    // labels by their fallback field.
                    for (Object label : this.adapter.getItems()) {
                        names.add(((Label) label).resolveText());
                    }
                    ChoiceTextDialog dialog = new ChoiceTextDialog();
                    Bundle args = new Bundle();
                    args.putStringArray(ChoiceTextDialog.argKey, names.toArray(new String[0]));
                    dialog.setArguments(args);
                    // The listener keeps this screen so it can reach the view model once a name is
                    // chosen.
                    dialog.listener = new NoteNameListener(this);
                    dialog.show(getSupportFragmentManager(), null);
                });
            }
        }
        RecyclerPageBaseBinding binding = this.binding;
        if (binding != null) {
            View imageView = binding.imageView;
            if (imageView != null) {
                imageView.setOnClickListener(v -> confirmExitIfChanged());
            }
        }
        RecyclerPageBaseBinding binding2 = this.binding;
        if (binding2 != null) {
            RecyclerView recyclerView = binding2.recyclerView;
            if (recyclerView != null) {
                FlexboxLayoutManager manager = new FlexboxLayoutManager(recyclerView.getContext());
                // Flexbox wraps the labels into rows centred horizontally.
                manager.setJustifyContent(JustifyContent.CENTER);
                recyclerView.setLayoutManager(manager);
                // Uses the adapter stored in the field, so saving and the exit check read the same
                // items the list shows.
                recyclerView.setAdapter(adapter);
                // Attach a drag-and-drop touch helper to the list, detaching it from any earlier list first
                ItemTouchHelper touchHelper = new ItemTouchHelper(new FragmentHost());
                touchHelper.attachToRecyclerView(recyclerView);
            }
        }
        RecyclerPageBaseBinding binding3 = this.binding;
        if (binding3 != null) {
            View firstButton = binding3.firstButton;
            if (firstButton != null) {
                firstButton.setOnClickListener(v -> this.saveDialog.show(getSupportFragmentManager(), null));
            }
        }
        BPNoteViewModel bPNoteViewModel = this.viewModel;
        if (bPNoteViewModel != null) {
            // Loading starts last, after the adapter is attached, as a coroutine in the view
            // model's scope with no extra context.
            BuildersKt.launch(ViewModelKt.getViewModelScope(bPNoteViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BPNoteLoadDataJob(bPNoteViewModel, null));
        }
    }
}
