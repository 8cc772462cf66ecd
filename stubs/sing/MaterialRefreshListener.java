// Stand-in for MaterialRefreshLayout's listener (on no registry).
package sing;

public abstract class MaterialRefreshListener {
	public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);
}
