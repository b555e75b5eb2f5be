/*
 * Ride navigation manager built on TencentNaviManager. searchRoute checks its inputs and the key,
 * stores endpoints, options and callback, and runs RouteSearchTask in the background; results
 * become RouteHolder lists kept in routeList and are relayed through RideRouteSearchForwarder.
 * While navigating, onOffRoute triggers recalculateRoute, whose RecalculateRouteTask swaps in the
 * new routes, restarts navigation on the first one and then notifies walk listeners through
 * WalkRecalculateForwarder. Each task kind keeps at most one live instance: starting one cancels
 * the previous, and a cancelled task clears its field only while it is still the current one.
 */
package com.tencent.map.navi.ride;

import navisdk.internal.core.data.route.point.RoutePoint;
import navisdk.internal.core.engine.guidance.adapter.GuidanceEngineAdapter;
import navisdk.internal.core.location.NaviLocationListener;
import navisdk.internal.core.util.ResUtil;
import navisdk.internal.core.util.NaviUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.tencent.map.ama.data.route.RouteHolder;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.engine.miscellaneous.NaviUpdateInfo;
import com.tencent.map.navi.TencentNaviManager;
import com.tencent.map.navi.TencentRideNaviListener;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.search.result.RouteSearchResult;
import com.tencent.map.search.service.RecalculateRequest;
import com.tencent.map.search.service.RouteSearcher;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public class TencentRideNaviManager extends TencentNaviManager {

	/**
	 * Created in the constructor and used from both tasks' background threads.
	 */
	private RouteSearcher routeSearcher;
	/**
	 * Set by searchRoute and read by RouteSearchTask when it runs.
	 */
	private NaviPoi mFrom;
	private NaviPoi mTo;
	/**
	 * The in-flight search task, or null when none is pending.
	 */
	private RouteSearchTask routeSearchTask;
	private RecalculateRouteTask recalculateTask;
	/**
	 * Package-private so RideRouteSearchForwarder can read it; replaced on every searchRoute call
	 * that passes the null check.
	 */
	TencentRouteSearchCallback routeSearchCallback;
	/**
	 * Built by recalculateRoute and read by RecalculateRouteTask when it runs.
	 */
	private RecalculateRequest recalculateRequest;
	private RideRouteSearchForwarder routeSearchForwarder = new RideRouteSearchForwarder(this);
	private WalkRecalculateForwarder walkRecalculateForwarder = new WalkRecalculateForwarder(this);
	/**
	 * Its type, when set, is copied into each recalculation request.
	 */
	private RideRouteSearchOptions rideSearchOptions;

	/**
	 * 创建骑行导航引擎实例
	 */
	public TencentRideNaviManager(Context context) {
		super(context);
		naviType = 3;
		routeSearcher = new RouteSearcher(context);
	}

	public void addTencentNaviListener(TencentRideNaviListener listener) {
		super.addNaviListener(listener);
	}
	
	@Override
	public void onOffRoute() {
		TLog.d("[navisdk_ride]", 1, "onOffRoute");
		// Recalculation happens only when naviStatus is 1; in any other status the event is logged
		// and ignored, base handling included.
		if (naviStatus != 1) {
			return;
		}
		super.onOffRoute();
		// Base handling runs before recalculating from the original and current routes.
		recalculateRoute(originalRoute, currentRoute);
	}

	/**
	 * 计算骑行路线
	 * 
	 * @param from
	 *            起点坐标
	 * @param to
	 *            终点坐标
	 * @param routeSearchCallback
	 *            路线计算回调
	 */
	public void searchRoute(NaviPoi from, NaviPoi to, RideRouteSearchOptions options, TencentRouteSearchCallback routeSearchCallback)
			throws Exception {
		// Missing endpoints throw before any field changes, so the previous options and callback
		// stay in place.
		if (from == null || to == null) {
			TLog.e("[navisdk_ride]", 1, "search_ride_route_from_to_error!");
			throw new NullPointerException("The start point and end point cannot be null !");
		}
		// Stored before the key check, so a failed check still replaces them and reports to the
		// new callback.
		this.rideSearchOptions = options;
		this.routeSearchCallback = routeSearchCallback;
		// On an invalid key, failure code 2006 goes to the callback if there is one and no search
		// starts; mFrom and mTo keep their old values.
		if (!NaviUtil.isKeyValid(mContext)) {
			if (this.routeSearchCallback != null) {
				TLog.e("[navisdk_ride]", 1, "isKeyValid is false");
				this.routeSearchCallback.onRouteSearchFailure(2006, "\u9274\u6743\u5931\u8d25");
			}
			return;
		}
		mFrom = from;
		mTo = to;
		TLog.i("[navisdk_ride]", 1, new StringBuffer().append("search_ride_route:")
				.append(from.getLatitude() + "," + from.getLongitude() + "," + from.getPoiId() + ";")
				.append(to.getLatitude() + "," + to.getLongitude() + "," + to.getPoiId() + ".").toString());
		// The cancelled task's onCancelled clears the field only if it still refers to itself, so
		// it cannot wipe out the new task assigned below.
		if(routeSearchTask != null){
			routeSearchTask.cancel(true);
		}
		routeSearchTask = new RouteSearchTask();
		routeSearchTask.execute();
		
	}
	
	/**
	 * Background search over the stored endpoints and options; its result is converted and
	 * reported on the main thread.
	 */
	class RouteSearchTask extends AsyncTask<Void, Integer, RouteSearchResult>{

		@Override
		protected RouteSearchResult doInBackground(Void... params) {
			// Reads mFrom, mTo and rideSearchOptions at run time and passes null as the third
			// argument.
			return routeSearcher.search(mFrom, mTo, null,rideSearchOptions);
		}
		@Override
		protected void onCancelled() {
			super.onCancelled();
			if (routeSearchTask == this) {
				routeSearchTask = null;
			}
		}
		/**
		 * AsyncTask's onCancelled(Result) calls onCancelled(), so the identity check can run
		 * twice, which only repeats the same clearing.
		 */
		@Override
		protected void onCancelled(RouteSearchResult result) {
			super.onCancelled(result);
			if (routeSearchTask == this) {
				routeSearchTask = null;
			}
		}

		@Override
		protected void onPostExecute(RouteSearchResult result) {
			super.onPostExecute(result);
			// A cancelled task gets onCancelled instead of this, and each new search cancels the
			// previous one, so the task reaching here is the current one and can clear the field
			// unconditionally.
			routeSearchTask = null;
			ArrayList<RouteHolder> routes = convertRoutes(result);
			// A null result, a non-zero error code, a type 7 result and an empty route list all
			// end up here as a failure.
			if (routes == null || routes.size() == 0) {
				// A null result is replaced with noResult() so its errorCode and errorMsg can be
				// logged and reported.
				result = result != null ? result : RouteSearchResult.noResult();
				TLog.e("[navisdk_ride]", 1,
						"onSearchFailure\uff1a" + result.errorCode + "," + result.errorMsg);
				if (routeSearchForwarder != null) {
					routeSearchForwarder.onSearchFailure(result.errorCode, result.errorMsg);
				}
			} else {
				// The new list is stored before the callback runs.
				routeList = routes;
				ArrayList<RouteData> naviRoutes = NaviUtil.toRouteDataList(routes);
				if (routeSearchForwarder != null) {
					TLog.i("[navisdk_ride]", 1, "onSearchSuccess");
					// result.data travels as the extra bytes, which the forwarder does not pass
					// on.
					routeSearchForwarder.onSearchSuccess(naviRoutes, result.data);
				}
			}
		}
		
	}
	
	/**
	 * Builds a reroute request from the latest position to the current route's destination, tagged
	 * with both route ids, and runs it in the background; it returns without a request if the
	 * position, either route or the destination is missing.
	 */
	private void recalculateRoute(RouteItem origRoute, RouteItem focusRoute) {
		TLog.d("[navisdk_ride]", 1, "recalculate route");
		// With a location manager, its latest location replaces latestLocation and null aborts;
		// without one, the existing latestLocation is used as it stands.
		if (mLocationManager != null) {
			latestLocation = mLocationManager.getLatestLocation();
			if (latestLocation == null) {
				TLog.e("[navisdk_ride]", 1, "recalculate route|can not get latest location!!!");
				return ;
			}
		}
		if (focusRoute == null) {
			TLog.e("[navisdk_ride]", 1, "recalculate route|can not get current route!!!");
			return ;
		}
		if (origRoute == null) {
			TLog.e("[navisdk_ride]", 1, "recalculate route|can not get original route!!!");
			return ;
		}
		RoutePoint to = focusRoute.to;
		GpsLocation from = toGpsLocation(latestLocation);
		// A missing destination returns without logging.
		if (to == null) {
			return;
		}
		LatLng lastNavPosition = to.point.toLatLng();
		TLog.i("[navisdk_ride]", 1, "\u7ec8\u70b9\uff1a" + "(" + to.uid + ","
				+ lastNavPosition.latitude + "," + lastNavPosition.longitude + ")," + ","
				+ "\u8d77\u70b9\uff1a" + from.getLatitude() + "," + from.getLongitude());
		recalculateRequest = new RecalculateRequest();
		recalculateRequest.originalRouteId = origRoute.getRouteId();
		recalculateRequest.currentRouteId = focusRoute.getRouteId();
		// The reroute flag comes from the base class.
		recalculateRequest.rerouteFlag = getRerouteFlag();
		recalculateRequest.destination = to;
		recalculateRequest.startLocation = from;
		// Without ride options the request keeps its default type.
		if(rideSearchOptions != null){
			recalculateRequest.setType(rideSearchOptions.getType());
		}
		
		// Same single-task pattern as searchRoute: the old task is cancelled and its onCancelled
		// leaves the new field alone.
		if (recalculateTask != null) {
			recalculateTask.cancel(true);
		}
		recalculateTask = new RecalculateRouteTask();
		recalculateTask.execute();
	}

	/**
	 * Runs the stored recalculation request in the background and, if navigation is still active,
	 * swaps in and starts the new routes.
	 */
	class RecalculateRouteTask extends AsyncTask<Void, Integer, RouteSearchResult> {

		@Override
		protected void onCancelled() {
			super.onCancelled();
			if (recalculateTask == this) {
				recalculateTask = null;
			}
		}

		@Override
		protected void onCancelled(RouteSearchResult result) {
			super.onCancelled(result);
			if (recalculateTask == this) {
				recalculateTask = null;
			}
		}

		@Override
		protected RouteSearchResult doInBackground(Void... params) {
			// Reads recalculateRequest at run time, so it uses the request built by the latest
			// recalculateRoute call.
			return routeSearcher.search(recalculateRequest);
		}

		@Override
		protected void onPostExecute(RouteSearchResult result) {
			super.onPostExecute(result);
			recalculateTask = null;
			// Results arriving after navigation has stopped are dropped without notifying anyone.
			if(!isNavigating()){
				TLog.e("[navisdk_ride]", 1, "no navigation state!!!");
				return;
			}
			ArrayList<RouteHolder> routes = convertRoutes(result);
			if (routes == null || routes.size() == 0) {
				result = result != null ? result : RouteSearchResult.noResult();
				TLog.e("[navisdk_ride]", 1,
						"onSearchFailure\uff1a" + result.errorCode + "," + result.errorMsg);
				if (walkRecalculateForwarder != null) {
					walkRecalculateForwarder.onSearchFailure(result.errorCode, result.errorMsg);
				}
			} else {
				// Replaces the route list and selects its first route.
				routeList = routes;
				routeIndex = 0;
				ArrayList<RouteData> naviRoutes = NaviUtil.toRouteDataList(routes);
				// Navigation restarts on the new route before listeners hear of the success.
				restartNavigation(null, null, getNaviFlag(), routeIndex, false);
				TLog.i("[navisdk_ride]", 1, "onSearchSuccess");
				if (walkRecalculateForwarder != null) {
					walkRecalculateForwarder.onSearchSuccess(naviRoutes, result.data);
				}
			}
		}

	}

	/**
	 * Wraps each non-null RouteItem of a successful result in a RouteHolder, keeping order; for
	 * example three items with a null in the middle give two holders. Returns null for a null
	 * result or a non-zero error code, and an empty list when type is 7; callers treat null and
	 * empty alike.
	 */
	private ArrayList<RouteHolder> convertRoutes(RouteSearchResult searchResult) {
		if (searchResult == null || searchResult.errorCode != 0) {
			return null;
		}
		ArrayList<RouteHolder> routes = new ArrayList<RouteHolder>();
		if (searchResult.type == 7) {
			return routes;
		}
		int length = searchResult.routes.size();
		for (int i = 0; i < length; i++) {
			RouteItem ri = searchResult.routes.get(i);
			if (ri != null) {
				RouteHolder route = new RouteHolder(ri);
				routes.add(route);
			}
		}
		return routes;
	}

	/**
	 * 开始骑行导航
	 * 
	 * @param routeIndex
	 *            路线序号
	 */
	public void startNavi(int routeIndex) throws Exception {
		// Real and simulated starts differ only in the simulate flag.
		super.startNavigation(null, null, routeIndex, false, 2);
	}

	/**
	 * 开始骑行模拟导航
	 * 
	 * @param routeIndex
	 *            路线序号
	 */
	public void startSimulateNavi(int routeIndex) throws Exception {
		super.startNavigation(null, null, routeIndex, true, 2);
	}

	/**
	 * 停止骑行导航
	 */
	public void stopNavi() {
		super.stopNavigation();
	}

	/**
	 * 停止骑行模拟导航
	 */
	public void stopSimulateNavi() {
		TLog.d("[navisdk_ride]", 1, "stop simulate navigation");
		super.stopNavigation();
	}

	/**
	 * 设置定位点
	 * 
	 * @param loc
	 *            位置
	 * @param gpsNum
	 *            定位的卫星数量
	 * @param type
	 *            定位类型
	 */
	@Override
	public void updateLocation(GpsLocation loc, int gpsNum, String type) {
		super.updateLocation(loc, gpsNum, type);
	}

	/**
	 * 更新GPS状态(供内部调试用)
	 * 
	 * @param gpsType
	 *            定位类型
	 * @param gpsStrength
	 *            GPS信号强度
	 * @param msg
	 *            附加信息
	 */
	public void updateGpsStatus(String gpsType, int gpsStrength, String msg) {
		super.setGpsStatus(gpsType, gpsStrength, msg);
	}

	public void removeTencentNaviListener(TencentRideNaviListener listener) {
		super.removeNaviListener(listener);
	}
	
	/**
	 * Marks this manager as non-car navigation for the base class.
	 */
	@Override
	protected boolean isNonCarNavi() {
		return true;
	}
	
	@Override
	protected void initEngine() {
		if(null != rideSearchOptions){
			rideSearchOptions.getType();
		}
		// The adapter is created and its engine initialised before this manager is set as its
		// callback.
		engineAdapter = new GuidanceEngineAdapter(2);
		engineAdapter.getEngine().init();
		engineAdapter.getEngine().setCallback(this);
	}
	
	@Override
	public void attachLocationListener(NaviLocationListener gpsListener) {
		// A null listener, or one passed before initEngine has created the adapter, is silently
		// ignored.
		if (gpsListener != null && engineAdapter != null) {
			super.attachLocationListener(gpsListener);
		}
	}
	
	@Override
	public void onUpdateNavData(NaviUpdateInfo naviData) {
		// Base handling always runs; dispatch is skipped when naviStatus is 3 or there is no
		// current route.
		super.onUpdateNavData(naviData);
		if (naviStatus == 3) {
			return;
		} else if (currentRoute == null) {
			return;
		}
		NavigationData navData = new NavigationData();
		navData.setCurrentRoadName(naviData.getCurrentRoadName());
		navData.setNextRoadName(naviData.getNextRoadName());
		navData.setDistanceToNextRoad(naviData.getDistanceToNextRoad());
		navData.setLeftDistance(naviData.getLeftDistance());
		navData.setLeftTime(naviData.getLeftTime());
		navData.setCurrentSpeed(naviData.getCurrentSpeed());

		// The direction id picks a turn icon by name, loaded at iconScale and then processed; any
		// exception is logged and the data is dispatched without an icon.
		int turnId = naviData.getDirection();
		String turnIconName = NaviUtil.getTurnIconName(turnId);
		Bitmap turnIcon = null;
		try {
			turnIcon = ResUtil.loadBitmap(mContext, turnIconName, iconScale);
			turnIcon = NaviUtil.processTurnIcon(turnIcon);
		} catch (Exception e) {
			TLog.e("[navisdk_ride]", 1, "manager onUpdateNavData turn bitmap:" + e.getMessage());
		}
		if (turnIcon != null) {
			navData.setTurnIcon(turnIcon);
		}
		// Dispatched under the current route's id, only when a dispatcher exists.
		if (navDataDispatcher != null && currentRoute != null) {
			navDataDispatcher.dispatchNavData(currentRoute.getRouteId(), navData);			
		}
	}
	
	@Override
	public void onMatchLocation(MatchLocationInfo location) {
		super.onMatchLocation(location);
		// The matched location reaches the engine after base handling, so engineAdapter must
		// already exist.
		engineAdapter.getEngine().updateMatchLocation(location);
	}
	
}
