// Stand-in for the sing library's BaseAdapter (on no registry): a RecyclerView adapter over a list, one layout a row
// unless a MultiTypeSupport picks it.
package sing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
	private Context context;
	private List<T> data;
	private int layoutId;
	protected MultiTypeSupport<T> multiTypeSupport;

	public interface MultiTypeSupport<T> {
		int getLayoutId(T item, int position);
	}

	public BaseAdapter(Context context, List<T> data, int layoutId) {
		this.context = context;
		this.data = data;
		this.layoutId = layoutId;
	}

	@Override
	public int getItemViewType(int position) {
		return multiTypeSupport == null ? layoutId : multiTypeSupport.getLayoutId(data.get(position), position);
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new BaseViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		bindData(holder, data.get(position), position);
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	protected abstract void bindData(BaseViewHolder holder, T item, int position);
}
