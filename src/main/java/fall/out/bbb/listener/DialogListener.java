package fall.out.bbb.listener;

public interface DialogListener {
    void onCancel();

    void onConfirm();
}
