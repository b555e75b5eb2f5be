/*
 * Drives walking navigation on top of the shared navigation manager. Route searches and reroutes
 * run as background tasks against a walking route searcher, and their routes become the manager's
 * route list before being passed on. searchRoute stores the endpoints and callback, then a
 * RouteSearchTask reports through RouteSearchForwarder; startNavi and startSimulateNavi pass no
 * endpoints of their own. When guidance reports leaving the route, recalculateRoute builds a
 * reroute request that a RecalculateTask sends, then navigation restarts on the first new route
 * and walking listeners are told through RecalculateListener. Guidance updates become
 * NavigationData with a turn icon and are dispatched under the current route's id.
 */
package com.tencent.map.navi.walk;

import navisdk.internal.core.data.route.point.RoutePoint;
import sdk.nav.internal.service.SearchRouteData;
import sdk.nav.internal.util.NaviUtil;
import sdk.nav.internal.util.ResUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.ama.data.route.RoutePlan;
import com.tencent.map.engine.miscellaneous.NaviUpdateInfo;
import com.tencent.map.navi.TencentNaviManager;
import com.tencent.map.navi.TencentRouteSearchCallback;
import com.tencent.map.navi.TencentWalkNaviListener;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.NavigationData;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.search.RerouteRequest;
import com.tencent.map.search.RouteSearchListener;
import com.tencent.map.search.engine.WalkRouteSearcher;
import com.tencent.map.search.result.RouteSearchResult;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

import java.util.ArrayList;

public class TencentWalkNaviManager extends TencentNaviManager {

    /**
     * Both listeners are created once in the constructor and receive every search and reroute
     * result from the tasks below.
     */
    private RouteSearchListener searchListener;
    private RouteSearchListener recalcListener;
    /**
     * Shared by both task types; its search and reroute calls run on the AsyncTask background
     * thread.
     */
    private WalkRouteSearcher searchEngine;
    /**
     * Endpoints of the latest searchRoute call, read by RouteSearchTask when it runs.
     */
    private NaviPoi mFrom;
    private NaviPoi mTo;
    /**
     * At most one search task and one reroute task are tracked. Starting another cancels the
     * tracked one, and each task clears its field when it finishes, or when it is cancelled while
     * still tracked.
     */
    private RouteSearchTask searchTask;
    private RecalculateTask recalcTask;
    /**
     * Built by recalculateRoute and read by RecalculateTask in the background, so it must be set
     * before the task executes.
     */
    private RerouteRequest recalcRequest;
    /**
     * Package-visible so RouteSearchForwarder can read it; every searchRoute call replaces it, and
     * null is allowed.
     */
    TencentRouteSearchCallback routeSearchCallback;

	@SuppressWarnings("deprecation")
	public TencentWalkNaviManager(Context context) {
		super(context);
		searchListener = new RouteSearchForwarder(this);
		recalcListener = new RecalculateListener(this);
		this.naviType = 2;
		searchEngine = new WalkRouteSearcher(context);
	}

	@Override
	protected void initEngine() {
		// The guidance is initialised before this manager registers as its callback, so guidance
		// events reach the overrides below.
		naviEngine = new sdk.nav.internal.engine.guidance.impl.GuidanceEngine(1);
        naviEngine.getGuidance().init();
        naviEngine.getGuidance().setCallback(this);
	}
	@Override
    public void onOffRoute() {
        TLog.d("[navisdk_walk]",1, "onOffRoute");
        // only reroute while actually navigating
        if (naviStatus != 1) {
            return;
        }
        // The base class handles the off-route event first. The reroute then starts from the route
        // navigation began with and the route being followed now.
        super.onOffRoute();
        recalculateRoute(originalRoute, currentRoute);
    }

	public void addTencentNaviListener(TencentWalkNaviListener l) {
		super.addNaviListener(l);
	}

	public void removeTencentNaviListener(TencentWalkNaviListener l) {
		super.removeNaviListener(l);		
	}

	public void searchRoute(NaviPoi fromPoi, NaviPoi toPoi, TencentRouteSearchCallback callback) throws Exception {
		// Both endpoints are required. A null one is logged and thrown before any state changes,
		// so the previous callback and endpoints stay in place.
		if (fromPoi == null || toPoi == null) {
			TLog.e("[navisdk_walk]",1, "search_walk_route_from_to_error!");
            throw new NullPointerException("The start point and end point cannot be null !");				
		}
		// The callback is stored before the key check, so an invalid key is reported through it as
		// a failure and no search starts.
		routeSearchCallback = callback;
		if(!NaviUtil.isKeyValid(mContext)) {
			TLog.e("[navisdk_walk]",1, "isKeyValid is false");
			if (routeSearchCallback != null) {
				routeSearchCallback.onRouteSearchFailure(2006, "鉴权失败");
			}
			return;
		}
			

		mFrom = fromPoi;
		mTo = toPoi;
		TLog.d("[navisdk_walk]",1, new StringBuffer()
            .append("searchRoute:")
            .append(fromPoi.getLatitude() + "," + fromPoi.getLongitude() + "," + fromPoi.getPoiId()+";")
            .append(toPoi.getLatitude() + "," + toPoi.getLongitude() + "," + toPoi.getPoiId() + ".")
            .toString());
		
	    // Cancelling the running search means only the latest request's result is delivered. A new
	    // task is created each time because an AsyncTask instance can execute only once.
	    if (searchTask != null) {
	        searchTask.cancel(true);
	    }
	    searchTask = new RouteSearchTask();
	    searchTask.execute();		
	}

	public void startNavi(int mEmulatorType) throws Exception {
        // Real and simulated starts differ only in the boolean passed to startNavigation; both
        // pass null endpoints and the same trailing 1.
        super.startNavigation(null, null, mEmulatorType, false, 1);
	}

	public void startSimulateNavi(int mEmulatorType) throws Exception {
        super.startNavigation(null, null, mEmulatorType, true, 1);
	}	
	public void stopNavi() {
		super.stopNavigation();
	}

	public void stopSimulateNavi() {
		TLog.d("[navisdk_walk]",1, "stop simulate navigation");
		super.stopNavigation();
	}

	public void updateGpsStatus(String gpsType, int gpsAccuracy, String locationProvider) {
		super.setGpsStatus(gpsType, gpsAccuracy, locationProvider);
	}

	@Override
	public void updateLocation(GpsLocation gpsLocation, int locatedValue, String locationProvider) {
		super.updateLocation(gpsLocation, locatedValue, locationProvider);
	}

	@SuppressWarnings("deprecation")
	private void recalculateRoute(RouteItem exceptRoute, RouteItem currentRoute) {
		TLog.d("[navisdk_walk]",1, "recalculate route");
		// With a location manager, the latest fix is refreshed and a missing fix stops the
		// reroute; without one, the stored latestLocation is used as it is.
		if (mLocationManager != null) {
			latestLocation = mLocationManager.getLatestLocation();
			if (latestLocation == null) {
				TLog.e("[navisdk_walk]",1, "recalculate route|can not get latest location!!!");
				return;
			}	
		}
		
		// A missing route stops the reroute with only a log entry; no failure reaches the
		// listeners.
		if (currentRoute == null) {
			TLog.e("[navisdk_walk]",1, "recalculate route|can not get current route!!!");
			return;
		}
		if (exceptRoute == null) {
			TLog.e("[navisdk_walk]",1, "recalculate route|can not get original route!!!");
			return;
		}
		
		// The reroute keeps the current route's destination and replaces the start with the
		// current position.
		RoutePoint toPoi = currentRoute.to;
		GpsLocation location = toGpsLocation(latestLocation);
		if (toPoi == null) {
			return;
		}
		if (toPoi.point == null || toPoi.point.toLatLng() == null) {
			TLog.e("[navisdk_walk]",1, "currentRoute to nul!");
			return;
		}
		TLog.e("[navisdk_walk]",1, "终点："+toPoi.point.toLatLng().getLatitude()+","+toPoi.point.toLatLng().getLongitude()+","+toPoi.uid
				+",起点："+location.getLatitude()+","+location.getLongitude());
		// A new request is built for each reroute and stored in the field before the old task is
		// cancelled and the new one starts.
		recalcRequest = new RerouteRequest();
		recalcRequest.originalRouteId = exceptRoute.getRouteId();
		recalcRequest.currentRouteId = currentRoute.getRouteId();
		recalcRequest.rerouteType = getRerouteFlag();
		recalcRequest.destination = toPoi;
		recalcRequest.currentLocation = location;
        // Same single-task pattern as searchRoute: the previous reroute is cancelled, so its
        // result is dropped.
        if (this.recalcTask  != null) {
            this.recalcTask .cancel(true);
        }
        this.recalcTask  = new RecalculateTask();
        this.recalcTask .execute();
	}	
	
	class RouteSearchTask extends AsyncTask<Void, Integer, RouteSearchResult> {

        @Override
        protected void onCancelled(RouteSearchResult result) {
            super.onCancelled(result);
            // Only the task still tracked clears the field, so a cancelled older task cannot clear
            // the reference to its replacement.
            if (searchTask == this) {
                searchTask = null;
            }
        }

        @Override
        protected void onPostExecute(RouteSearchResult result) {
            super.onPostExecute(result);
            // A replaced task has been cancelled and gets onCancelled instead, so the task that
            // reaches here is the tracked one.
            searchTask = null;
            
            ArrayList<RoutePlan> searchRoutes = parseRouteList(result);
            // Success needs a non-empty parsed list and error code 0. parseRouteList returns null
            // for a null result or nonzero code and an empty list for type 7, so all of these go
            // to the failure branch.
            if (searchRoutes != null && searchRoutes.size() != 0 && result.errorCode == 0) {
                // The manager's route list is replaced only on success; a failed search keeps the
                // previous routes.
                TencentWalkNaviManager.this.routeList = searchRoutes;
                ArrayList<RouteData> searchData = NaviUtil.toRouteDataList(
                        searchRoutes
                        );
                TLog.i("[navisdk_walk]",1, "onSearchSuccess");
                if (searchListener != null) {
                    searchListener.onSearchSuccess(searchData, result.data);
                }
            } else {
                // A null result is swapped for RouteSearchResult.noResult() so the failure path
                // can read a code and message.
                result = result != null ? result : RouteSearchResult.noResult();
                if (searchListener != null) {
                    TLog.e("Tag",1, "onSearchFailure：" + result.errorCode + "," + result.errorMsg);
                    searchListener.onSearchFailure(result.errorCode, result.errorMsg);
                }
            }        
        }

        @Override
        protected RouteSearchResult doInBackground(Void... params) {
            // mFrom and mTo are read when the task runs, after searchRoute has set them.
            return searchEngine.searchRoute(mFrom, mTo, null, null);    
        }

        protected void onCancelled() {
            super.onCancelled();
            if (searchTask == this) {
                searchTask = null;
            }
        };        
	}	
	
	class RecalculateTask extends AsyncTask<Void, Integer, RouteSearchResult> {
	    @Override
	    protected RouteSearchResult doInBackground(Void... params) {
	        return searchEngine.reroute(recalcRequest);
	    }

	    @Override
	    protected void onCancelled(RouteSearchResult result) {
	        super.onCancelled(result);
	        if (recalcTask == this) {
	            recalcTask = null;
	        }
	    }

	    @Override
	    protected void onPostExecute(RouteSearchResult result) {
	        super.onPostExecute(result);
	        recalcTask = null;
	        // Unlike the first search, failure here depends only on the parsed list being null or
	        // empty; the error code is checked inside parseRouteList.
	        ArrayList<RoutePlan> routes  =  parseRouteList(result);
            if (routes == null || routes.size() == 0) {
                result = result != null ? result : RouteSearchResult.noResult();
                TLog.e("[navisdk_walk]",1, "onSearchFailure："+result.errorCode+","+result.errorMsg);
                if (recalcListener != null) {
                    recalcListener.onSearchFailure(result.errorCode, result.errorMsg);
                }
            } else {
                // The new routes replace the old ones and the first route is selected before
                // navigation restarts; listeners are notified only after the restart.
                routeList = routes;
                routeIndex = 0;
                ArrayList<RouteData> routesData = NaviUtil.toRouteDataList(routes);
                restartNavigation(null, null, getNaviFlag(), 0, false);
                TLog.i("[navisdk_walk]",1, "onReSearchSuccess");
                if (recalcListener != null) {
                    recalcListener.onSearchSuccess(routesData,result.data);
                }
            }
	    }

	    protected void onCancelled() {
	        super.onCancelled();
	        if (recalcTask == this) {
	            recalcTask = null;
	        }
	    }	    
	}    

    /**
     * Returns null for a null result or nonzero error code, an empty list when the result type is
     * 7, and otherwise one RoutePlan per non-null route item. For example, three items with one
     * null give two plans.
     */
    private ArrayList<RoutePlan> parseRouteList(RouteSearchResult searchResult) {
        if (searchResult != null && searchResult.errorCode == 0 ) {
            ArrayList<RoutePlan> routeList = new ArrayList<>();
            if (searchResult.type == 7) {
                return routeList;
            }
            int roadCount = searchResult.routes.size();
            for (int i = 0; i < roadCount; i++) {
                RouteItem item = searchResult.routes.get(i);
                if (item != null) {
                    RoutePlan naviPlan = new RoutePlan(item);
                    routeList.add(naviPlan);
                }
            }
            return routeList;
        }
        return null;
    }	    

	@Override
	public void onSearchRouteData(SearchRouteData searchRouteData) {
		// Route data is ignored until initEngine has created the engine, and null data never
		// reaches the base class.
		if (searchRouteData != null && naviEngine != null) {
			super.onSearchRouteData(searchRouteData);
		}
	}

	@Override
	public void onMatchLocation(MatchLocationInfo info) {
		// The base class sees the matched location first, then the guidance engine receives it
		// too.
		super.onMatchLocation(info);
		if (naviEngine != null) {
			naviEngine.getGuidance().updateMatchLocation(info);
		}
	}

	@Override
	protected boolean isNonCarNavi() {
		return true;
	}
	
	/**
	 * Updates in naviStatus 3 still reach the base class but produce no NavigationData.
	 */
	@Override
	public void onUpdateNavData(NaviUpdateInfo result) {
	    super.onUpdateNavData(result);
	    if (naviStatus == 3) {
	        return;
	    }
	    // Past this point the status is not 3, and the fields are copied one for one from the
	    // engine update.
	    NavigationData data = new NavigationData();
	    data.setCurrentRoadName(result.getCurrentRoadName());
	    data.setNextRoadName(result.getNextRoadName());
	    data.setDistanceToNextRoad(result.getDistanceToNextRoad());
	    data.setLeftDistance(result.getLeftDistance());
	    data.setLeftTime(result.getLeftTime());
	    data.setCurrentSpeed(result.getCurrentSpeed());
	    // The turn direction picks an asset name, which is loaded at iconScale and then processed.
	    // Any exception leaves the icon unset, but the data is still dispatched.
	    int direction = result.getDirection();
	    Bitmap bitmap = null;
	    String assetName = NaviUtil.getTurnIconName(direction);
	    try {
	        bitmap = ResUtil.loadBitmap(mContext,assetName, iconScale);
	        bitmap = NaviUtil.processTurnIcon(bitmap);
	        
        } catch (Exception e) {
            TLog.e("[navisdk_walk]",1, "manager onUpdateNavData turn bitmap:" + e.getMessage());
        }
	    if (bitmap != null) {
	        data.setTurnIcon(bitmap);
	    }
        
	    // The data goes out under the current route's id, and is dropped when there is no
	    // dispatcher or no current route.
	    if (navDataDispatcher != null && currentRoute != null) {
	        navDataDispatcher.dispatchNavData(currentRoute.getRouteId(), data);
	    }
	}	
}
