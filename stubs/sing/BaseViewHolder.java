// Stand-in for the sing library's BaseViewHolder (on no registry): finds a row's views and fills them.
package sing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

	public BaseViewHolder(View itemView) {
		super(itemView);
	}

	public View getView(int id) {
		return itemView.findViewById(id);
	}

	public BaseViewHolder setText(int id, CharSequence text) {
		((TextView) getView(id)).setText(text);
		return this;
	}

	public BaseViewHolder setOnChildClickListener(int id, View.OnClickListener listener) {
		getView(id).setOnClickListener(listener);
		return this;
	}

	public BaseViewHolder setOnItemClickListener(View.OnClickListener listener) {
		itemView.setOnClickListener(listener);
		return this;
	}
}
