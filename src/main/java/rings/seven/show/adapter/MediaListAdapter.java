/*
 * Shows DataModel clips as rows and sends three kinds of tap to separate listeners held in fields:
 * the play button, the download button and the row itself. Listeners can be set after construction
 * because the click handlers read the fields on each tap. A listener left unset makes its tap do
 * nothing.
 */
package rings.seven.show.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import rings.seven.show.R;
import rings.seven.show.entity.DataModel;

/**
 * Clip rows: title, a play/stop button that follows isPlay and a download button, shown only when
 * a download listener is set. Tapping the row selects the clip.
 */
public class MediaListAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public interface OnClipListener {
        void onClip(DataModel model);
    }

    private OnClipListener onPlayClick;
    private OnClipListener onDownloadClick;
    private OnClipListener onSelectListener;

    public MediaListAdapter() {
        super(R.layout.item_media);
        // Registering these child ids makes taps on play and download go to the child click
        // handler instead of the row click handler.
        addChildClickViewIds(R.id.play, R.id.download);
        setOnItemChildClickListener((adapter, view, position) -> {
            // Only play and download are registered, so any id other than play is treated as
            // download.
            OnClipListener listener = view.getId() == R.id.play ? onPlayClick : onDownloadClick;
            if (listener != null) {
                listener.onClip(getItem(position));
            }
        });
        setOnItemClickListener((adapter, view, position) -> {
            if (onSelectListener != null) {
                onSelectListener.onClip(getItem(position));
            }
        });
    }

    public void setOnPlayClick(OnClipListener listener) {
        onPlayClick = listener;
    }

    public void setOnDownloadClick(OnClipListener listener) {
        onDownloadClick = listener;
    }

    public void setOnSelectListener(OnClipListener listener) {
        onSelectListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.title, item.title);
        holder.setImageResource(R.id.play, item.isPlay ? R.mipmap.ic_stop : R.mipmap.ic_play);
        // Read when a row binds, so a download listener set after rows are shown takes effect only
        // once those rows rebind.
        holder.setGone(R.id.download, onDownloadClick == null);
    }
}
