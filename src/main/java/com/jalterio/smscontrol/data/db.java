/*
 * Keeps the device list in the jalterio_device SQLite table and mirrors its rows in a HashMap
 * keyed by id, all behind one shared instance. get_all_dev fills the map from the table when the
 * map is empty. The add, update and delete methods run SQL first and then patch the map. is_init
 * records the first launch in shared preferences.
 */
package com.jalterio.smscontrol.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalterio.smscontrol.CbActivity;
import com.jalterio.smscontrol.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Process-wide access to the device table in jalterio.db, with an in-memory cache keyed by row id.
 */
public class db {
	static db  m_db = null;
	private   SQLiteDatabase dat = null;
	/**
	 * Read while the object is constructed, so MainActivity.activity must be non-null before the
	 * first get_instance call.
	 */
	SharedPreferences pref = MainActivity.activity.getSharedPreferences(
			"Jalterio Tools", Context.MODE_PRIVATE);
	
    private Map<Integer,Object> m_cache = null;
	
	public db()
	{
		// dat stays null unless CbActivity.cb_activity is set here, and every query method uses
		// dat directly, so that activity must exist first.
		if(CbActivity.cb_activity!=null)
		{
		   dat = CbActivity.cb_activity.openOrCreateDatabase("jalterio.db",Context.MODE_PRIVATE,null);
		}
		
		if(dat!=null)
		{
			String sql = "create table IF NOT EXISTS jalterio_device(id integer primary key autoincrement,dev_name VARCHAR,dev_sim VARCHAR,is_enabled integer)";
			dat.execSQL(sql);
		}
		
		this.m_cache = new HashMap<Integer,Object>();
	}
	
	public static db  get_instance()
	{
		if(m_db==null)
		{
			m_db = new db();
		}
		return m_db;
	}
	public int is_init()
	{
		int ret = 0;
		 // Returns 0 only on the very first call on the device, flipping the stored flag, and 1 on
		 // every later call, including after restarts.
		 boolean first = pref.getBoolean("isFirstIn", true);
		 if (first) {
			 //用户首次登陆
			 
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("isFirstIn", false);
			editor.commit();
		 }
		 else
		 {
			 ret = 1;
		 }
		 
		 return ret;
	}
	public int add_dev(String name,String sim, int enable)
	{
		// Loads the rows already in the table first, so the cache is complete once the new row is in.
		this.get_all_dev();
		dat.execSQL("INSERT INTO jalterio_device VALUES (NULL, ?, ?,?)",
				new Object[]{name,sim,enable});
		
		// The row just inserted has the highest autoincrement id, so max(id) is taken as its id.
		String sql = "select max(id) from jalterio_device";
		Cursor c = dat.rawQuery(sql, null);
		c.moveToNext();
		int id_ = c.getInt(c.getColumnIndex("max(id)"));
		c.close();
		
		device dev = new device();
		dev.id = id_;
		dev.dev_name=name;
		dev.dev_sim = sim;
		dev.is_enabled = enable;
		
		this.m_cache.put(id_, dev);
		
		return id_;
	}
	public List<String> get_enable_dev()
	{
		List<device> lists = this.get_all_dev();
		List<String> phonelists = new ArrayList<String>();
		for(int i=0; i < lists.size();i++)
		{
			if(lists.get(i).is_enabled==1)
			{
				phonelists.add(lists.get(i).dev_sim);
			}
		}
		
		
		return phonelists;
	}
	public List<device> get_all_dev()
	{
		// A non-empty cache is returned in HashMap order, not table order. An empty table leaves
		// the cache empty, so every call then queries again.
		if(!this.m_cache.isEmpty())
		{
			List<device> list = new ArrayList<device>();
			device dev = null;
			Iterator<Map.Entry<Integer, Object>> iter = this.m_cache.entrySet().iterator(); 
			while (iter.hasNext())
			{
				   Map.Entry<Integer, Object> entry = iter.next();
				   dev = (device)entry.getValue();
				   list.add(dev);
			}
			
			return list;
		}
		this.m_cache.clear();
		
		List<device> list = new ArrayList<device>();
		String sql = "select * from jalterio_device";
		Cursor c = dat.rawQuery(sql, null);
		while(c.moveToNext())
		{
			device dev = new device();
			dev.id = c.getInt(c.getColumnIndex("id"));
			dev.dev_name = c.getString(c.getColumnIndex("dev_name"));
			dev.dev_sim = c.getString(c.getColumnIndex("dev_sim"));
			dev.is_enabled = c.getInt(c.getColumnIndex("is_enabled"));
			list.add(dev);
			
			this.m_cache.put(dev.id, dev);
 
		}
		c.close();
		return list;
	}
	public int change_status_dev(int id,int enable)
	{
		String sql = "update jalterio_device set is_enabled="+enable+" where id="+id;
		dat.execSQL(sql);
		
		// dev is null unless the id was loaded by get_all_dev or add_dev, so the row must be
		// cached before this call; change_content_dev has the same need.
		device dev = (device)this.m_cache.get(id);
		dev.is_enabled = enable;
		this.m_cache.put(id, dev);
		
		return 0;
	}
	public int change_content_dev(int id,String dev_name,String dev_sim)
	{
		String sql = "update jalterio_device set dev_name=?,"+
				"dev_sim=? "+
				"where id="+id;
		dat.execSQL(sql, new Object[]{dev_name,dev_sim});
		
		device dev = (device)this.m_cache.get(id);
		dev.dev_name = dev_name;
		dev.dev_sim = dev_sim;
		this.m_cache.put(id, dev);
		
		return 0;
	}
	public int delete(int id_)
	{
		String sql = "delete from jalterio_device where id="+id_;
		dat.execSQL(sql);
		
		this.m_cache.remove(id_);
		
		return 0;
	}
	
	public int close()
	{
		// m_db is not reset, so get_instance keeps returning this instance afterwards.
		dat.close();
		this.m_cache.clear();
		return 0;
	}
}
