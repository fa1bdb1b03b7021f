/*
 * Gives the AppDatabase type a concrete SQLite schema and its access objects. createOpenHelper
 * wires a RoomOpenHelper delegate that creates 34 tables, one view and the room_master_table row,
 * drops them for destructive migration, and checks every table and the view against the file
 * before the database is used. createInvalidationTracker registers the same 34 table names, and
 * records that the view depends on TABLE_SHIPMENT_LOCATION, so observers learn which tables a
 * write touched. Each accessor builds its DAO on the first call under this object's lock, passes
 * this database in, and returns that same instance afterwards. clearAllTables empties every table
 * in one transaction and then compacts the file.
 */
package com.norvalia.tracknext.dataSource.data.local.database;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.InvalidationTracker;

import unnamed.OdometerDao;
import unnamed.LoadUnloadBarcodeDao;
import unnamed.AlertStatusDao;
import unnamed.MetricConversionDao;
import unnamed.MultipleContactsDao;
import androidx.room.util.DBUtil;
import unnamed.OdometerDaoImpl;
import androidx.room.RoomOpenHelper;
import unnamed.TripSummaryDao;
import unnamed.ShipmentLineItemDao;
import unnamed.LoadUnloadBarcodeDaoImpl;
import unnamed.AlertStatusDaoImpl;
import unnamed.MetricConversionDaoImpl;
import unnamed.MultipleContactsDaoImpl;
import unnamed.TripSummaryDaoImpl;
import unnamed.ShipmentLineItemDaoImpl;
import unnamed.LabelsDao;
import unnamed.CrateShipmentDao;
import unnamed.FormImageDao;
import unnamed.LabelsDaoImpl;
import unnamed.ShipmentCrateDaoImpl;
import unnamed.ExceptionDetailsDao;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.FormImageDaoImpl;
import unnamed.ExceptionDetailsDaoImpl;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import unnamed.LocationTrackingDao;
import unnamed.LocationTrackingDaoImpl;
import unnamed.ShipmentLocationDao;
import unnamed.AlertsDao;
import unnamed.AlertsDaoImpl;
import unnamed.ShipmentLocationDaoImpl;
import unnamed.FeedbackDao;
import unnamed.ReasonsDao;
import unnamed.HelpContentDao;
import unnamed.MenuAccessDao;
import unnamed.FeedbackDaoImpl;
import unnamed.ReasonsDaoImpl;
import unnamed.LanguageDao;
import unnamed.LanguageDaoImpl;
import unnamed.HelpContentDao_Impl;
import unnamed.CashCollectedDao;
import unnamed.MenuAccessDaoImpl;
import unnamed.ImageStreamDao;
import unnamed.CashCollectedDaoImpl;
import unnamed.ClientPropertyDao;
import androidx.room.util.ViewInfo;
import unnamed.ImageStreamDaoImpl;
import unnamed.ClientPropertyDaoImpl;
import unnamed.OdometerStatusDao;
import unnamed.ShipmentStatusDao;
import unnamed.OdometerStatusDao_Impl;
import unnamed.ShipmentStatusDaoImpl;
import unnamed.FormStatusDao;
import unnamed.CustomFieldDao;
import unnamed.ShipmentCrateWithLineItemDao;
import unnamed.FormStatusDaoImpl;
import unnamed.CustomFieldDaoImpl;
import androidx.room.DatabaseConfiguration;
import unnamed.CompletedOrderDao;
import unnamed.OfflineDataDao;
import unnamed.ServiceAreaDao;
import unnamed.CompletedOrderDaoImpl;
import androidx.room.util.TableInfo;
import unnamed.OfflineDataDaoImpl;
import unnamed.ServiceAreaDaoImpl;
import unnamed.ShipmentImageMapDao;
import unnamed.UserLoginDao;
import unnamed.FormBuilderDao;
import unnamed.ScannedOrderDao;
import unnamed.ShipmentImageMapDao_Impl;
import unnamed.UserLoginDao_Impl;
import unnamed.FormBuilderDaoImpl;
import unnamed.OdometerHistoryDao;
import unnamed.ScannedOrderDaoImpl;
import unnamed.OdometerHistoryDaoImpl;
import androidx.room.RoomDatabase;

/**
 * Being final, no subclass can change the schema or the DAO wiring. Its own state is the DAO cache
 * below. It also writes RoomDatabase's mDatabase field and reads its mCallbacks field from inside
 * the open-helper delegate.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for alertsDao(). It is volatile so the unlocked null check there sees either null or a
   * fully built AlertsDaoImpl, never a half-published reference.
   */
  private volatile AlertsDao _alertsDao;

  /**
   * Holds the AlertStatusDaoImpl that alertStatusDao() creates. It is written at most once, inside
   * that method's synchronized block, and only read after that.
   */
  private volatile AlertStatusDao _alertStatusDao;

  /**
   * Set once by feedbackDao(). Null means no caller has asked for it yet, which is the only state
   * in which that method takes the lock.
   */
  private volatile FeedbackDao _feedbackDao;

  /**
   * Filled lazily by cashCollectedDao() with a CashCollectedDaoImpl bound to this database. Later
   * calls return it without locking.
   */
  private volatile CashCollectedDao _cashCollectedDao;

  /**
   * Backs clientPropertiesDao(). The field keeps the accessor's plural name while its type is
   * ClientPropertyDao.
   */
  private volatile ClientPropertyDao _clientPropertiesDao;

  /**
   * Cache for customFieldDao(). Volatile keeps that method's double-checked read correct across
   * threads.
   */
  private volatile CustomFieldDao _customFieldDao;

  /**
   * Filled by completedOrderDao() with a CompletedOrderDaoImpl. That one instance serves every
   * caller for the life of this database object.
   */
  private volatile CompletedOrderDao _completedOrderDao;

  /**
   * Backs exceptionDao(), whose declared return type is ExceptionDetailsDao. It is set once to an
   * ExceptionDetailsDaoImpl.
   */
  private volatile ExceptionDetailsDao _exceptionDao;

  /**
   * Set by reasonsDao() to a ReasonsDaoImpl on first use. Nothing in this class resets it.
   */
  private volatile ReasonsDao _reasonsDao;

  /**
   * Holds the HelpContentDao_Impl made by helpContentDao(). That implementation uses the _Impl
   * spelling, unlike most of its neighbours.
   */
  private volatile HelpContentDao _helpContentDao;

  /**
   * Cache for imageStreamDao(). It is written once inside the lock and read freely afterwards.
   */
  private volatile ImageStreamDao _imageStreamDao;

  /**
   * Spelled with an upper-case DAO suffix. Only labelsDao() reads or writes it.
   */
  private volatile LabelsDao _labelsDAO;

  /**
   * Filled by languageDao() with a LanguageDaoImpl the first time it is requested.
   */
  private volatile LanguageDao _languageDao;

  /**
   * Backs lineItemsDao(), whose return type is ShipmentLineItemDao. It holds a
   * ShipmentLineItemDaoImpl once that method has been called.
   */
  private volatile ShipmentLineItemDao _lineItemsDao;

  /**
   * Backs trackingDataDao(), which returns a LocationTrackingDao. It is set to a
   * LocationTrackingDaoImpl on the first call.
   */
  private volatile LocationTrackingDao _trackingDataDao;

  /**
   * Set once by loadUnloadBarcodeDao(). It stays null until then.
   */
  private volatile LoadUnloadBarcodeDao _loadUnloadBarcodeDao;

  /**
   * Cache for menuAccessDao(). It holds a MenuAccessDaoImpl after the first call.
   */
  private volatile MenuAccessDao _menuAccessDao;

  /**
   * Filled by metricConversionDao() with a MetricConversionDaoImpl bound to this database.
   */
  private volatile MetricConversionDao _metricConversionDao;

  /**
   * Set by multipleContactsDao() to a MultipleContactsDaoImpl. Volatile publishes it to readers
   * that skip the lock.
   */
  private volatile MultipleContactsDao _multipleContactsDao;

  /**
   * Cache for odometerDao(). It is written at most once.
   */
  private volatile OdometerDao _odometerDao;

  /**
   * Backs odometerHistoryDao(). It holds the OdometerHistoryDaoImpl created on first use.
   */
  private volatile OdometerHistoryDao _odometerHistoryDao;

  /**
   * Holds the OdometerStatusDao_Impl built by odometerStatusDao(), again with the _Impl spelling.
   */
  private volatile OdometerStatusDao _odometerStatusDao;

  /**
   * Set once by offlineDataDao() to an OfflineDataDaoImpl.
   */
  private volatile OfflineDataDao _offlineDataDao;

  /**
   * Cache for scannedOrderDao(). It holds a ScannedOrderDaoImpl after the first call.
   */
  private volatile ScannedOrderDao _scannedOrderDao;

  /**
   * Filled by serviceAreaDao() with a ServiceAreaDaoImpl on first request.
   */
  private volatile ServiceAreaDao _serviceAreaDao;

  /**
   * Typed CrateShipmentDao, but filled with a ShipmentCrateDaoImpl by shipmentLocWithCratesDao().
   * The field name follows that accessor, not the type.
   */
  private volatile CrateShipmentDao _shipmentLocWithCratesDao;

  /**
   * Holds the ShipmentImageMapDao_Impl that shipmentImageMapDao() creates.
   */
  private volatile ShipmentImageMapDao _shipmentImageMapDao;

  private volatile ShipmentCrateWithLineItemDao _shipmentCrateWithLineItemDao;

  /**
   * Cache for shipmentLocationDao(). It holds a ShipmentLocationDaoImpl after the first call.
   */
  private volatile ShipmentLocationDao _shipmentLocationDao;

  /**
   * Set by shipmentStatusDao() to a ShipmentStatusDaoImpl the first time it is asked for.
   */
  private volatile ShipmentStatusDao _shipmentStatusDao;

  /**
   * Filled once by tripSummaryDao() with a TripSummaryDaoImpl.
   */
  private volatile TripSummaryDao _tripSummaryDao;

  /**
   * Backs userDataDao(), which returns a UserLoginDao. It holds a UserLoginDao_Impl after the
   * first call.
   */
  private volatile UserLoginDao _userDataDao;

  /**
   * Cache for formBuilderDao(). It holds a FormBuilderDaoImpl once requested.
   */
  private volatile FormBuilderDao _formBuilderDao;

  /**
   * Typed FormImageDao and filled by formBuilderImageDao() with a FormImageDaoImpl. The field name
   * follows the accessor.
   */
  private volatile FormImageDao _formBuilderImageDao;

  /**
   * Set once by formStatusDao() to a FormStatusDaoImpl.
   */
  private volatile FormStatusDao _formStatusDao;

  /**
   * Returns the single CustomFieldDaoImpl for this database and creates it on the first call.
   * Every later call is served by the unlocked read, so only the first callers pay for locking.
   */
  @Override
  public CustomFieldDao customFieldDao() {
    // Fast path with no lock. Relying on it is correct because the field is volatile and is
    // written once, so a non-null value is always a finished object.
    if (_customFieldDao != null) {
      return _customFieldDao;
    } else {
      // Locks on this database object. Every DAO accessor here uses the same monitor, so
      // first-time construction of different DAOs is serialized as well.
      synchronized(this) {
        // The second check lets a thread that waited on the lock find the instance another thread
        // already built. Example: threads A and B both read null on the fast path. A builds the
        // DAO, B then sees it set here and returns A's object, so only one implementation exists.
        if(_customFieldDao == null) {
          // The implementation receives this database, and its queries and transactions run
          // through it.
          _customFieldDao = new CustomFieldDaoImpl(this);
        }
        // Returned while the lock is still held, so the value is the one just written or the one
        // found by the second check.
        return _customFieldDao;
      }
    }
  }

  /**
   * Hands out the ExceptionDetailsDao, building an ExceptionDetailsDaoImpl on the first call and
   * returning the cached one afterwards.
   */
  @Override
  public ExceptionDetailsDao exceptionDao() {
    if (_exceptionDao != null) {
      return _exceptionDao;
    } else {
      synchronized(this) {
        // Null only until the first successful construction. If the constructor throws, the
        // exception propagates, the field stays null, and the next call tries again.
        if(_exceptionDao == null) {
          _exceptionDao = new ExceptionDetailsDaoImpl(this);
        }
        return _exceptionDao;
      }
    }
  }

  /**
   * Returns the FeedbackDao for this database and builds a FeedbackDaoImpl the first time.
   */
  @Override
  public FeedbackDao feedbackDao() {
    if (_feedbackDao != null) {
      return _feedbackDao;
    } else {
      // Any thread reaching this lock must wait if another accessor is building its DAO, because
      // all accessors share this monitor.
      synchronized(this) {
        if(_feedbackDao == null) {
          _feedbackDao = new FeedbackDaoImpl(this);
        }
        return _feedbackDao;
      }
    }
  }

  /**
   * Returns the FormBuilderDao, constructed once as a FormBuilderDaoImpl over this database.
   */
  @Override
  public FormBuilderDao formBuilderDao() {
    if (_formBuilderDao != null) {
      return _formBuilderDao;
    } else {
      synchronized(this) {
        // This recheck under the lock prevents two FormBuilderDaoImpl objects when several threads
        // request the DAO at the same moment.
        if(_formBuilderDao == null) {
          _formBuilderDao = new FormBuilderDaoImpl(this);
        }
        return _formBuilderDao;
      }
    }
  }

  /**
   * The method name says formBuilderImageDao, but the result is a FormImageDao backed by
   * FormImageDaoImpl. It is built once and cached.
   */
  @Override
  public FormImageDao formBuilderImageDao() {
    if (_formBuilderImageDao != null) {
      return _formBuilderImageDao;
    } else {
      synchronized(this) {
        // Without this inner null check, a thread that lost the race would overwrite the first
        // instance, and callers could hold two different DAO objects.
        if(_formBuilderImageDao == null) {
          _formBuilderImageDao = new FormImageDaoImpl(this);
        }
        return _formBuilderImageDao;
      }
    }
  }

  /**
   * Returns the FormStatusDao, creating a FormStatusDaoImpl on first call.
   */
  @Override
  public FormStatusDao formStatusDao() {
    if (_formStatusDao != null) {
      // Once set, the field is never changed here, so this branch returns the same object for the
      // rest of this database's life.
      return _formStatusDao;
    } else {
      synchronized(this) {
        if(_formStatusDao == null) {
          _formStatusDao = new FormStatusDaoImpl(this);
        }
        return _formStatusDao;
      }
    }
  }

  /**
   * Returns the HelpContentDao, backed by HelpContentDao_Impl and built lazily once.
   */
  @Override
  public HelpContentDao helpContentDao() {
    if (_helpContentDao != null) {
      return _helpContentDao;
    } else {
      synchronized(this) {
        if(_helpContentDao == null) {
          // The implementation is given this database, so it works against the same open helper
          // and invalidation tracker as every other DAO.
          _helpContentDao = new HelpContentDao_Impl(this);
        }
        return _helpContentDao;
      }
    }
  }

  /**
   * Returns the ImageStreamDao, built once as an ImageStreamDaoImpl.
   */
  @Override
  public ImageStreamDao imageStreamDao() {
    if (_imageStreamDao != null) {
      return _imageStreamDao;
    } else {
      synchronized(this) {
        if(_imageStreamDao == null) {
          // Construction happens only inside the lock, so the volatile write is the single
          // publication point for this field.
          _imageStreamDao = new ImageStreamDaoImpl(this);
        }
        return _imageStreamDao;
      }
    }
  }

  /**
   * Returns the LabelsDao cached in _labelsDAO and creates a LabelsDaoImpl on the first call.
   */
  @Override
  public LabelsDao labelsDao() {
    if (_labelsDAO != null) {
      // Callers after the first never block here, even if another accessor currently holds the
      // shared lock.
      return _labelsDAO;
    } else {
      synchronized(this) {
        if(_labelsDAO == null) {
          _labelsDAO = new LabelsDaoImpl(this);
        }
        return _labelsDAO;
      }
    }
  }

  /**
   * Returns the LanguageDao, constructing a LanguageDaoImpl on first use.
   */
  @Override
  public LanguageDao languageDao() {
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          // Reached by at most one thread over the life of this object, unless the constructor
          // throws.
          _languageDao = new LanguageDaoImpl(this);
        }
        return _languageDao;
      }
    }
  }

  /**
   * Returns the ShipmentLineItemDao, built as a ShipmentLineItemDaoImpl the first time.
   */
  @Override
  public ShipmentLineItemDao lineItemsDao() {
    if (_lineItemsDao != null) {
      // The fast path reads the volatile field once and returns that value, so a concurrent first
      // write cannot yield a half-built object.
      return _lineItemsDao;
    } else {
      synchronized(this) {
        if(_lineItemsDao == null) {
          _lineItemsDao = new ShipmentLineItemDaoImpl(this);
        }
        return _lineItemsDao;
      }
    }
  }

  /**
   * Returns the LoadUnloadBarcodeDao, created once as a LoadUnloadBarcodeDaoImpl.
   */
  @Override
  public LoadUnloadBarcodeDao loadUnloadBarcodeDao() {
    if (_loadUnloadBarcodeDao != null) {
      return _loadUnloadBarcodeDao;
    } else {
      // Shares the lock on this object with every other DAO accessor and with any outside code
      // that synchronizes on this database.
      synchronized(this) {
        if(_loadUnloadBarcodeDao == null) {
          _loadUnloadBarcodeDao = new LoadUnloadBarcodeDaoImpl(this);
        }
        return _loadUnloadBarcodeDao;
      }
    }
  }

  /**
   * Returns the MenuAccessDao, built lazily as a MenuAccessDaoImpl.
   */
  @Override
  public MenuAccessDao menuAccessDao() {
    if (_menuAccessDao != null) {
      return _menuAccessDao;
    } else {
      synchronized(this) {
        if(_menuAccessDao == null) {
          // The new instance is bound to this database and kept for all later calls.
          // clearAllTables empties tables but does not discard cached DAOs.
          _menuAccessDao = new MenuAccessDaoImpl(this);
        }
        return _menuAccessDao;
      }
    }
  }

  /**
   * Returns the MetricConversionDao, creating a MetricConversionDaoImpl once.
   */
  @Override
  public MetricConversionDao metricConversionDao() {
    if (_metricConversionDao != null) {
      return _metricConversionDao;
    } else {
      synchronized(this) {
        if(_metricConversionDao == null) {
          // Only this line writes the field, and only while the lock is held.
          _metricConversionDao = new MetricConversionDaoImpl(this);
        }
        return _metricConversionDao;
      }
    }
  }

  /**
   * Returns the MultipleContactsDao, backed by MultipleContactsDaoImpl and built on first request.
   */
  @Override
  public MultipleContactsDao multipleContactsDao() {
    if (_multipleContactsDao != null) {
      return _multipleContactsDao;
    } else {
      synchronized(this) {
        // The recheck matters when a thread was blocked while another finished building this DAO.
        // It then skips construction and returns the existing object.
        if(_multipleContactsDao == null) {
          _multipleContactsDao = new MultipleContactsDaoImpl(this);
        }
        return _multipleContactsDao;
      }
    }
  }

  /**
   * Returns the OdometerDao, constructed once as an OdometerDaoImpl.
   */
  @Override
  public OdometerDao odometerDao() {
    if (_odometerDao != null) {
      // After the first call, this unlocked read is the whole cost of the accessor.
      return _odometerDao;
    } else {
      synchronized(this) {
        if(_odometerDao == null) {
          _odometerDao = new OdometerDaoImpl(this);
        }
        return _odometerDao;
      }
    }
  }

  /**
   * Returns the OdometerHistoryDao, creating an OdometerHistoryDaoImpl on first use.
   */
  @Override
  public OdometerHistoryDao odometerHistoryDao() {
    if (_odometerHistoryDao != null) {
      return _odometerHistoryDao;
    } else {
      synchronized(this) {
        if(_odometerHistoryDao == null) {
          // Passing this database lets the DAO run its statements through the same connection
          // handling as every other DAO.
          _odometerHistoryDao = new OdometerHistoryDaoImpl(this);
        }
        return _odometerHistoryDao;
      }
    }
  }

  /**
   * Returns the OdometerStatusDao, backed by OdometerStatusDao_Impl and built once.
   */
  @Override
  public OdometerStatusDao odometerStatusDao() {
    if (_odometerStatusDao != null) {
      return _odometerStatusDao;
    } else {
      // While this lock is held, other threads making their first call to any DAO accessor here
      // wait. Cached DAOs are still returned without waiting.
      synchronized(this) {
        if(_odometerStatusDao == null) {
          _odometerStatusDao = new OdometerStatusDao_Impl(this);
        }
        return _odometerStatusDao;
      }
    }
  }

  /**
   * Returns the OfflineDataDao, creating an OfflineDataDaoImpl lazily.
   */
  @Override
  public OfflineDataDao offlineDataDao() {
    if (_offlineDataDao != null) {
      return _offlineDataDao;
    } else {
      synchronized(this) {
        if(_offlineDataDao == null) {
          // If two threads arrive together, only the one that finds the field still null inside
          // the lock creates this instance.
          _offlineDataDao = new OfflineDataDaoImpl(this);
        }
        return _offlineDataDao;
      }
    }
  }

  /**
   * Returns the ReasonsDao, built once as a ReasonsDaoImpl.
   */
  @Override
  public ReasonsDao reasonsDao() {
    if (_reasonsDao != null) {
      return _reasonsDao;
    } else {
      synchronized(this) {
        if(_reasonsDao == null) {
          _reasonsDao = new ReasonsDaoImpl(this);
        }
        // Returning from inside the synchronized block releases the lock on exit, including when
        // the constructor above threw.
        return _reasonsDao;
      }
    }
  }

  /**
   * Returns the ScannedOrderDao, creating a ScannedOrderDaoImpl on the first call.
   */
  @Override
  public ScannedOrderDao scannedOrderDao() {
    if (_scannedOrderDao != null) {
      return _scannedOrderDao;
    } else {
      synchronized(this) {
        if(_scannedOrderDao == null) {
          // The instance is created once and then shared by all threads. Any thread-safety inside
          // the DAO itself depends on its own code.
          _scannedOrderDao = new ScannedOrderDaoImpl(this);
        }
        return _scannedOrderDao;
      }
    }
  }

  /**
   * Returns the ServiceAreaDao, built lazily as a ServiceAreaDaoImpl.
   */
  @Override
  public ServiceAreaDao serviceAreaDao() {
    if (_serviceAreaDao != null) {
      // The volatile read makes a DAO published by another thread visible here without taking the
      // lock.
      return _serviceAreaDao;
    } else {
      synchronized(this) {
        if(_serviceAreaDao == null) {
          _serviceAreaDao = new ServiceAreaDaoImpl(this);
        }
        return _serviceAreaDao;
      }
    }
  }

  /**
   * Returns the ShipmentImageMapDao, backed by ShipmentImageMapDao_Impl and built once.
   */
  @Override
  public ShipmentImageMapDao shipmentImageMapDao() {
    if (_shipmentImageMapDao != null) {
      return _shipmentImageMapDao;
    } else {
      synchronized(this) {
        if(_shipmentImageMapDao == null) {
          // Created at most once per database object. A second AppDatabase_Impl would get its own
          // separate instance.
          _shipmentImageMapDao = new ShipmentImageMapDao_Impl(this);
        }
        return _shipmentImageMapDao;
      }
    }
  }

  /**
   * Returns a CrateShipmentDao whose implementation class is ShipmentCrateDaoImpl. The accessor
   * name shipmentLocWithCratesDao matches neither type; it is stored in _shipmentLocWithCratesDao.
   */
  @Override
  public CrateShipmentDao shipmentLocWithCratesDao() {
    if (_shipmentLocWithCratesDao != null) {
      return _shipmentLocWithCratesDao;
    } else {
      synchronized(this) {
        if(_shipmentLocWithCratesDao == null) {
          // The implementation class name differs from the interface name, so a search for
          // CrateShipmentDaoImpl will not find it.
          _shipmentLocWithCratesDao = new ShipmentCrateDaoImpl(this);
        }
        return _shipmentLocWithCratesDao;
      }
    }
  }

  /**
   * Returns the ShipmentLocationDao, creating a ShipmentLocationDaoImpl once.
   */
  @Override
  public ShipmentLocationDao shipmentLocationDao() {
    if (_shipmentLocationDao != null) {
      return _shipmentLocationDao;
    } else {
      synchronized(this) {
        if(_shipmentLocationDao == null) {
          // Bound to this database, so writes it makes to TABLE_SHIPMENT_LOCATION reach the
          // invalidation tracker and also invalidate observers of the aggregated view.
          _shipmentLocationDao = new ShipmentLocationDaoImpl(this);
        }
        return _shipmentLocationDao;
      }
    }
  }

  /**
   * Returns the ShipmentStatusDao, built as a ShipmentStatusDaoImpl on first call.
   */
  @Override
  public ShipmentStatusDao shipmentStatusDao() {
    if (_shipmentStatusDao != null) {
      return _shipmentStatusDao;
    } else {
      synchronized(this) {
        if(_shipmentStatusDao == null) {
          // After this write, every reader on the fast path sees the same object, because the
          // field is volatile.
          _shipmentStatusDao = new ShipmentStatusDaoImpl(this);
        }
        return _shipmentStatusDao;
      }
    }
  }

  /**
   * Returns the LocationTrackingDao through the accessor named trackingDataDao. It is created once
   * as LocationTrackingDaoImpl.
   */
  @Override
  public LocationTrackingDao trackingDataDao() {
    if (_trackingDataDao != null) {
      return _trackingDataDao;
    } else {
      synchronized(this) {
        if(_trackingDataDao == null) {
          // The implementation receives this database and shares its lifecycle.
          _trackingDataDao = new LocationTrackingDaoImpl(this);
        }
        return _trackingDataDao;
      }
    }
  }

  /**
   * Returns the TripSummaryDao, creating a TripSummaryDaoImpl lazily.
   */
  @Override
  public TripSummaryDao tripSummaryDao() {
    if (_tripSummaryDao != null) {
      return _tripSummaryDao;
    } else {
      synchronized(this) {
        if(_tripSummaryDao == null) {
          // Constructed under the lock, so no other accessor here can be creating its own DAO at
          // the same moment.
          _tripSummaryDao = new TripSummaryDaoImpl(this);
        }
        return _tripSummaryDao;
      }
    }
  }

  /**
   * Returns the UserLoginDao through the accessor named userDataDao. It is built once as
   * UserLoginDao_Impl.
   */
  @Override
  public UserLoginDao userDataDao() {
    if (_userDataDao != null) {
      return _userDataDao;
    } else {
      synchronized(this) {
        if(_userDataDao == null) {
          // The object created here is the one every later call returns.
          _userDataDao = new UserLoginDao_Impl(this);
        }
        return _userDataDao;
      }
    }
  }

  /**
   * Builds the tracker that records which tables a write touched so observing queries can re-run.
   * The library calls it while the database object is being set up, and onOpen later initializes
   * it on the live connection.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The empty map means no tracked name is redirected to another table, so each write is
    // reported under the table's own name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view name to the set of tables it reads. There is one entry because there is one
    // view.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    HashSet<String> _viewSet0= new HashSet<String>(1);
    // The view's SELECT reads only TABLE_SHIPMENT_LOCATION, so that table is its whole dependency
    // set. A query observing the view is re-run when a write touches that table.
    _viewSet0.add("TABLE_SHIPMENT_LOCATION");
    _viewTables.put("view_aggregated_orders", _viewSet0);
    // The variable-length list names every table the tracker can watch. It holds the same 34
    // tables as createAllTables and clearAllTables, in the same order. A table missing from this
    // list could not be observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TABLE_ALERTS","TABLE_ALERT_STATUS","TABLE_CASH_COLLECTED","TABLE_CLIENT_PROPERTIES","TABLE_COMPLETED_ORDER","TABLE_CUSTOM_FIELDS","TABLE_FEEDBACK","TABLE_FORM_BUILDER","TABLE_FORM_BUILDER_IMAGE","TABLE_FORM_STATUS","TABLE_REASONS","TABLE_HELP_CONTENT","TABLE_IMAGE_STREAM","TABLE_LABELS","TABLE_LANGUAGE","TABLE_TRACKING_DATA","TABLE_LOAD_UNLOAD_BARCODE","TABLE_MOBILE_MENU_ACCESS","TABLE_METRIC_CONVERSION","TABLE_ODOMETER","TABLE_ODOMETER_HISTORY","TABLE_ODOMETER_STATUS","TABLE_OFFLINE","TABLE_SCANNED_ORDERS","TABLE_SERVICE_AREA","TABLE_CRATES","TABLE_SHIPMENT_IMAGE_MAP","TABLE_LINE_ITEM","TABLE_SHIPMENT_LOCATION","TABLE_SHIPMENT_STATUS","TABLE_TRIP_HISTORY","TABLE_LOGIN","TABLE_CONTACT_NUMBER","TABLE_EXCEPTION_DETAILS");
  }

  /**
   * Empties every table listed in createInvalidationTracker inside one transaction, then
   * checkpoints the write-ahead log and compacts the file when no transaction is open.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because 34 deletes plus VACUUM can block for a long time.
    super.assertNotMainThread();
    // Gets the writable handle from the helper built in createOpenHelper. If the file is not open
    // yet, this runs the delegate's create, migrate, validate and open steps first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through RoomDatabase rather than on _db directly, so the
      // invalidation tracker is synced and can report the cleared tables to observers when the
      // transaction ends.
      super.beginTransaction();
      // No table declares a foreign key (every foreign-key set in onValidateSchema is empty), so
      // the order of these deletes cannot violate a constraint.
      _db.execSQL("DELETE FROM `TABLE_ALERTS`");
      _db.execSQL("DELETE FROM `TABLE_ALERT_STATUS`");
      // TABLE_CASH_COLLECTED uses AUTOINCREMENT. After this DELETE, SQLite's sqlite_sequence still
      // holds the largest id ever used, so if ids 1 to 56 existed, the next insert gets 57, not 1.
      _db.execSQL("DELETE FROM `TABLE_CASH_COLLECTED`");
      _db.execSQL("DELETE FROM `TABLE_CLIENT_PROPERTIES`");
      _db.execSQL("DELETE FROM `TABLE_COMPLETED_ORDER`");
      _db.execSQL("DELETE FROM `TABLE_CUSTOM_FIELDS`");
      _db.execSQL("DELETE FROM `TABLE_FEEDBACK`");
      _db.execSQL("DELETE FROM `TABLE_FORM_BUILDER`");
      _db.execSQL("DELETE FROM `TABLE_FORM_BUILDER_IMAGE`");
      _db.execSQL("DELETE FROM `TABLE_FORM_STATUS`");
      _db.execSQL("DELETE FROM `TABLE_REASONS`");
      _db.execSQL("DELETE FROM `TABLE_HELP_CONTENT`");
      _db.execSQL("DELETE FROM `TABLE_IMAGE_STREAM`");
      _db.execSQL("DELETE FROM `TABLE_LABELS`");
      _db.execSQL("DELETE FROM `TABLE_LANGUAGE`");
      _db.execSQL("DELETE FROM `TABLE_TRACKING_DATA`");
      _db.execSQL("DELETE FROM `TABLE_LOAD_UNLOAD_BARCODE`");
      _db.execSQL("DELETE FROM `TABLE_MOBILE_MENU_ACCESS`");
      _db.execSQL("DELETE FROM `TABLE_METRIC_CONVERSION`");
      _db.execSQL("DELETE FROM `TABLE_ODOMETER`");
      _db.execSQL("DELETE FROM `TABLE_ODOMETER_HISTORY`");
      _db.execSQL("DELETE FROM `TABLE_ODOMETER_STATUS`");
      _db.execSQL("DELETE FROM `TABLE_OFFLINE`");
      _db.execSQL("DELETE FROM `TABLE_SCANNED_ORDERS`");
      _db.execSQL("DELETE FROM `TABLE_SERVICE_AREA`");
      _db.execSQL("DELETE FROM `TABLE_CRATES`");
      _db.execSQL("DELETE FROM `TABLE_SHIPMENT_IMAGE_MAP`");
      _db.execSQL("DELETE FROM `TABLE_LINE_ITEM`");
      // Emptying TABLE_SHIPMENT_LOCATION also empties VIEW_AGGREGATED_ORDERS, since the view is a
      // SELECT over this table alone.
      _db.execSQL("DELETE FROM `TABLE_SHIPMENT_LOCATION`");
      _db.execSQL("DELETE FROM `TABLE_SHIPMENT_STATUS`");
      _db.execSQL("DELETE FROM `TABLE_TRIP_HISTORY`");
      _db.execSQL("DELETE FROM `TABLE_LOGIN`");
      _db.execSQL("DELETE FROM `TABLE_CONTACT_NUMBER`");
      _db.execSQL("DELETE FROM `TABLE_EXCEPTION_DETAILS`");
      // Reached only if all 34 deletes succeeded. Any exception skips this call, and
      // endTransaction in the finally block then rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike. It commits or rolls back and, once no transaction
      // remains open, lets the tracker refresh its view of changed tables.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main file. The cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, endTransaction above closed only the nested one, so compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so pages freed by the deletes go back to the file system instead of
        // remaining as free pages inside it.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the helper that opens the database file. On first creation, RoomOpenHelper calls
   * createAllTables and then onCreate. On a version change it runs migrations, or dropAllTables
   * followed by createAllTables when destructive migration is allowed, and then onValidateSchema.
   * On every open it checks the stored identity hash before calling onOpen.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate's argument is the schema version; a file with a lower version goes through
    // migration before use. The two strings that close this constructor call are the expected
    // identity hash, identical to the one written into room_master_table, and a legacy hash
    // RoomOpenHelper also accepts.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(90) {
      // Runs only for a file with no schema yet, and again after dropAllTables during destructive
      // migration. Each table statement uses IF NOT EXISTS, so a table that already exists is left
      // as it is instead of raising an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by the alertName text. alertAccess is a nullable INTEGER, so a row may exist with
        // no access value. A second row with the same alertName conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_ALERTS` (`alertName` TEXT NOT NULL, `alertAccess` INTEGER, PRIMARY KEY(`alertName`))");
        // shipmentLocationId is the key but is not declared NOT NULL. As a single INTEGER primary
        // key it aliases the rowid, so inserting null makes SQLite assign the next id rather than
        // store null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_ALERT_STATUS` (`shipmentLocationId` INTEGER, `shipmentDetailsId` INTEGER, `clientShipmentId` TEXT, `clientNodeId` TEXT, `latitude` REAL, `longitude` REAL, `shipmentOrderTypeCd` TEXT, `deliveryTypeCd` TEXT, `locationStatusCd` TEXT, `geofenceAlertStatus` INTEGER, PRIMARY KEY(`shipmentLocationId`))");
        // id is an AUTOINCREMENT rowid with no NOT NULL, so omitting it or passing null assigns a
        // fresh id that is never reused after deletes. Every other column is nullable and has no
        // default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_CASH_COLLECTED` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `shipmentDetailsId` INTEGER, `cashCollectedMode` TEXT, `shipmentItemId` INTEGER, `actualCashPaid` REAL, `latitude` REAL, `longitude` REAL, `timeStamp` TEXT, `shipmentLocationId` INTEGER, `orderType` TEXT, `cashCollectedAmount` REAL)");
        // The surrogate id is AUTOINCREMENT. clientPropertyId, clientPropertyMasterId, clientId
        // and propertyKey are NOT NULL with no default, so every insert must supply all four. No
        // uniqueness is declared on propertyKey, so the same key may appear in many rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_CLIENT_PROPERTIES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdOnDt` INTEGER, `clientPropertyId` INTEGER NOT NULL, `clientPropertyMasterId` INTEGER NOT NULL, `clientId` INTEGER NOT NULL, `propertyKey` TEXT NOT NULL, `propertyValue` TEXT, `propertyType` TEXT)");
        // One row per shipmentLocationId. Most columns are nullable with no default. The address
        // parts, clientName, branchName, deliveryLocationType and deliveryType default to ''.
        // noOfItems, packageVolume, packageWeight, cashAmount and estimatedDeliveryFee are NOT
        // NULL and fall back to 0 or 0.0 when an insert leaves them out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_COMPLETED_ORDER` (`shipmentLocationId` INTEGER NOT NULL, `shipmentDetailsId` INTEGER NOT NULL, `deliveryOrder` TEXT, `locationStatusCd` TEXT, `capacityInUnits` INTEGER, `capacityInVolume` REAL, `capacityInWeight` REAL, `serviceTimeInMins` INTEGER, `startTimeWindow` INTEGER DEFAULT 0, `endTimeWindow` INTEGER DEFAULT 0, `packageValue` REAL, `shipmentOrderTypeCd` TEXT, `startDt` TEXT, `endDt` TEXT, `deliveryTypeCd` TEXT, `paymentType` TEXT, `originClientNodeId` INTEGER, `destClientNodeId` INTEGER, `clientNodeName` TEXT, `clientShipmentId` TEXT, `clientBranchId` INTEGER, `clientNodeId` INTEGER, `address` TEXT, `latitude` REAL DEFAULT 0.0, `longitude` REAL DEFAULT 0.0, `clientNodePhone` TEXT, `orderType` TEXT, `timestamp` TEXT, `completeOrderTimestamp` TEXT, `eta` TEXT, `orderSequence` INTEGER, `isPartialDeliveryAllowedFl` TEXT, `calculatedEndDate` TEXT, `nodeMobileNumbers` TEXT, `packageStatusCd` TEXT, `noOfAttempts` INTEGER, `locationCustomFormCount` INTEGER, `noOfAttemptsForCustomForm` INTEGER, `clientName` TEXT DEFAULT '', `deliveryLocationType` TEXT DEFAULT '', `branchName` TEXT DEFAULT '', `noOfItems` INTEGER NOT NULL DEFAULT 0, `packageVolume` REAL NOT NULL DEFAULT 0.0, `addressLine1` TEXT DEFAULT '', `addressLine2` TEXT DEFAULT '', `apartment` TEXT DEFAULT '', `streetName` TEXT DEFAULT '', `landmark` TEXT DEFAULT '', `locality` TEXT DEFAULT '', `city` TEXT DEFAULT '', `state` TEXT DEFAULT '', `country` TEXT DEFAULT '', `packageWeight` REAL NOT NULL DEFAULT 0.0, `cashAmount` REAL NOT NULL DEFAULT 0.0, `estimatedDeliveryFee` REAL NOT NULL DEFAULT 0.0, `deliveryType` TEXT DEFAULT '', `awbNumber` TEXT, `serviceTypeDesc` TEXT, PRIMARY KEY(`shipmentLocationId`))");
        // Keyed by shipmentLocationId alone, so each location holds one custom-field row.
        // moduleName is NOT NULL with default '', so an insert that omits it still succeeds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_CUSTOM_FIELDS` (`shipmentLocationId` INTEGER NOT NULL, `shipmentDetailsId` INTEGER NOT NULL, `customFieldData` TEXT NOT NULL, `localisationStatus` INTEGER, `moduleName` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`shipmentLocationId`))");
        // The AUTOINCREMENT id lets several feedback rows share one shipmentLocationId.
        // customerName and imageName are required, while customerComment and rating fall back to
        // '' and 0.0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_FEEDBACK` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shipmentDetailsId` INTEGER NOT NULL, `shipmentLocationId` INTEGER NOT NULL, `customerName` TEXT NOT NULL, `customerComment` TEXT DEFAULT '', `rating` REAL DEFAULT 0.0, `imageName` TEXT NOT NULL)");
        // isFormLoaded is TEXT with the default '0', so a freshly inserted row reads back the
        // string '0', not an integer. isMandatory defaults to 1 and subClientId to 0, and the
        // remaining text columns default to ''.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_FORM_BUILDER` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `formID` TEXT DEFAULT '', `formGroupId` TEXT DEFAULT '', `pageName` TEXT NOT NULL DEFAULT '', `moduleName` TEXT NOT NULL DEFAULT '', `sectionName` TEXT NOT NULL DEFAULT '', `formName` TEXT NOT NULL DEFAULT '', `isFormLoaded` TEXT NOT NULL DEFAULT '0', `structure` TEXT NOT NULL DEFAULT '', `isMandatory` INTEGER NOT NULL DEFAULT 1, `orderType` TEXT DEFAULT '', `orderLocation` TEXT DEFAULT '', `subClientId` INTEGER NOT NULL DEFAULT 0, `orderState` TEXT DEFAULT '', `serviceType` TEXT DEFAULT '')");
        // syncStatus is NOT NULL and defaults to 0, so a new row starts at 0 unless the insert
        // sets it. caption and itemFieldKey are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_FORM_BUILDER_IMAGE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagePath` TEXT NOT NULL, `shipmentDetailsId` INTEGER NOT NULL, `formType` TEXT NOT NULL, `imageKey` TEXT NOT NULL, `imageType` TEXT NOT NULL, `syncStatus` INTEGER NOT NULL DEFAULT 0, `caption` TEXT, `itemFieldKey` TEXT)");
        // The key is (formId, shipmentLocationId, formName). Example: ('F1', 10, 'pod') and ('F1',
        // 10, 'sign') can coexist, but a second ('F1', 10, 'pod') conflicts. formStatus defaults
        // to 0, and isMandatory and isCustomFormDataExist default to 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_FORM_STATUS` (`formName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `shipmentLocationId` INTEGER NOT NULL, `formDeliveryType` TEXT, `formStatus` INTEGER DEFAULT 0, `formId` TEXT NOT NULL, `formGroupShipmentId` TEXT DEFAULT '', `isMandatory` INTEGER NOT NULL DEFAULT 1, `orderType` TEXT, `orderLocation` TEXT, `formSavedStructure` TEXT, `subClientId` INTEGER NOT NULL DEFAULT 0, `orderState` TEXT DEFAULT '', `serviceType` TEXT DEFAULT '', `isCustomFormDataExist` INTEGER DEFAULT 1, PRIMARY KEY(`formId`, `shipmentLocationId`, `formName`))");
        // Keyed by clientRefMasterId. reasonId and sequence are separate required integers, so two
        // rows may share a reasonId as long as their clientRefMasterId values differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_REASONS` (`clientRefMasterId` INTEGER NOT NULL, `clientRefMasterType` TEXT, `clientRefMasterCd` TEXT NOT NULL, `isDeleteFl` TEXT NOT NULL, `reasonCd` TEXT, `reasonName` TEXT NOT NULL, `reasonId` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, PRIMARY KEY(`clientRefMasterId`))");
        // Every column is NOT NULL with no default, so each insert must supply all seven values.
        // keyId is a text key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_HELP_CONTENT` (`keyId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `isNew` INTEGER NOT NULL, `contentURL` TEXT NOT NULL, `drawableURL` TEXT NOT NULL, `contentType` TEXT NOT NULL, PRIMARY KEY(`keyId`))");
        // Stores image bytes inline as a required BLOB. Each row gets a new AUTOINCREMENT id, so
        // the same imageKey can be stored more than once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_IMAGE_STREAM` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageKey` TEXT NOT NULL, `imageType` TEXT NOT NULL, `imageStream` BLOB NOT NULL)");
        // A key/value table keyed by labelKey. Both columns are required, so a label cannot be
        // stored without a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_LABELS` (`labelKey` TEXT NOT NULL, `labelValue` TEXT NOT NULL, PRIMARY KEY(`labelKey`))");
        // Uses the same key column name as TABLE_REASONS but is a separate table, so one id can
        // appear in both. Its flag column is isDeleteFlag, while TABLE_REASONS uses isDeleteFl.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_LANGUAGE` (`clientRefMasterId` INTEGER NOT NULL, `clientRefMasterType` TEXT NOT NULL, `clientRefMasterCd` TEXT NOT NULL, `isDeleteFlag` TEXT NOT NULL, `languageName` TEXT NOT NULL, PRIMARY KEY(`clientRefMasterId`))");
        // Keyed by currentLocationTime, so two fixes with the same time value cannot both be
        // stored; the second conflicts. Defaults act as markers: -1 for phoneSignalStrength and
        // the three elapsed or epoch time columns, the text '0' for the flag columns, and 0.0 for
        // the accelerations and last position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_TRACKING_DATA` (`currentLocationTime` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `batteryLevel` REAL NOT NULL, `speed` REAL NOT NULL, `distanceFromLastLoc` REAL NOT NULL, `locationSource` TEXT NOT NULL, `dateFormat` TEXT NOT NULL, `accuracy` REAL NOT NULL, `altitude` REAL NOT NULL, `bearing` REAL NOT NULL, `hasAccuracy` TEXT NOT NULL, `hasBearing` TEXT NOT NULL, `hasSpeed` TEXT NOT NULL, `lastLatitude` REAL NOT NULL DEFAULT 0.0, `lastLongitude` REAL NOT NULL DEFAULT 0.0, `isFirstPoint` TEXT NOT NULL DEFAULT '0', `prevLocationTime` INTEGER NOT NULL DEFAULT 0, `phoneSignalStrength` INTEGER NOT NULL DEFAULT -1, `isGSM` TEXT NOT NULL DEFAULT '0', `networkType` TEXT NOT NULL DEFAULT '0', `isNetworkMetered` TEXT NOT NULL DEFAULT '0', `mobileDataNetworkType` TEXT NOT NULL DEFAULT '0', `appStatus` TEXT NOT NULL DEFAULT '0', `acceleration1` REAL NOT NULL DEFAULT 0.0, `acceleration2` REAL NOT NULL DEFAULT 0.0, `acceleration3` REAL NOT NULL DEFAULT 0.0, `acceleration4` REAL NOT NULL DEFAULT 0.0, `acceleration5` REAL NOT NULL DEFAULT 0.0, `bootElapsedTime` INTEGER NOT NULL DEFAULT -1, `fixElapsedTime` INTEGER NOT NULL DEFAULT -1, `fixEpochTime` INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(`currentLocationTime`))");
        // Holds only an AUTOINCREMENT id and the scanned text, so repeated scans of one barcode
        // become separate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_LOAD_UNLOAD_BARCODE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `continuousScanBarcode` TEXT NOT NULL)");
        // Keyed by accessId. isScreenAccess is an INTEGER and isMandatoryFlag is TEXT, and both
        // are required. Only additionalDetails may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_MOBILE_MENU_ACCESS` (`accessId` INTEGER NOT NULL, `defaultAccessName` TEXT NOT NULL, `accessDescription` TEXT NOT NULL, `accessSequence` INTEGER NOT NULL, `isScreenAccess` INTEGER NOT NULL, `isMandatoryFlag` TEXT NOT NULL, `additionalDetails` TEXT, PRIMARY KEY(`accessId`))");
        // Each row pairs a conversionUnits text with an integer precision and a REAL multiplier,
        // all required. Nothing stops two rows from naming the same units.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_METRIC_CONVERSION` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversionUnits` TEXT NOT NULL, `precision` INTEGER NOT NULL, `conversionMultiplier` REAL NOT NULL)");
        // odometerId is a required TEXT separate from the AUTOINCREMENT id. Position, reading,
        // currentTimeInMS and syncStatus default to 0. odometerServerId also defaults to 0 but
        // stays nullable. currentTime has no default, so it must be supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_ODOMETER` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tripId` INTEGER, `tripStatus` TEXT, `latitude` REAL NOT NULL DEFAULT 0, `longitude` REAL NOT NULL DEFAULT 0, `odometerReading` REAL NOT NULL DEFAULT 0, `currentTime` TEXT NOT NULL, `currentTimeInMS` INTEGER NOT NULL DEFAULT 0, `imagePath` TEXT, `odometerId` TEXT NOT NULL, `odometerServerId` INTEGER DEFAULT 0, `syncStatus` INTEGER NOT NULL DEFAULT 0)");
        // Keyed by the INTEGER odometerId. The start fields are required and the end fields
        // nullable, so a row can hold a start with no end values yet. tripName defaults to ''.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_ODOMETER_HISTORY` (`odometerId` INTEGER NOT NULL, `startTripId` INTEGER NOT NULL, `endTripId` INTEGER, `startReading` REAL NOT NULL, `endReading` REAL, `startLatitude` REAL NOT NULL, `startLongitude` REAL NOT NULL, `endLatitude` REAL, `endLongitude` REAL, `startTime` INTEGER NOT NULL, `endTime` INTEGER, `startAddress` TEXT, `endAddress` TEXT, `tripName` TEXT DEFAULT '', PRIMARY KEY(`odometerId`))");
        // Every reading, coordinate and time here is stored as TEXT. serverId, deliveryMediumId
        // and the start values are required, while the end values and the trip ids may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_ODOMETER_STATUS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `startTripId` TEXT, `endTripId` TEXT, `tripStartStatus` TEXT, `tripEndStatus` TEXT, `deliveryMediumId` TEXT NOT NULL, `odometerStartReading` TEXT NOT NULL, `odometerEndReading` TEXT, `startLongitude` TEXT NOT NULL, `startLatitude` TEXT NOT NULL, `endLongitude` TEXT, `endLatitude` TEXT, `startTime` TEXT NOT NULL, `endTime` TEXT)");
        // actionId, dataStatus and offlineData are required. Both shipment ids are nullable, so a
        // row need not reference a shipment.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_OFFLINE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shipmentDetailsId` INTEGER, `shipmentLocationId` INTEGER, `actionId` INTEGER NOT NULL, `dataStatus` TEXT NOT NULL, `offlineData` TEXT NOT NULL)");
        // Keyed by shipmentId. orderNo is the only nullable column, and isChecked and isManifest
        // are integers without defaults.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_SCANNED_ORDERS` (`shipmentId` INTEGER NOT NULL, `orderNo` TEXT, `destClientNodeName` TEXT NOT NULL, `destinationAddr` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, `response` TEXT NOT NULL, `isManifest` INTEGER NOT NULL, `manifestId` TEXT NOT NULL, PRIMARY KEY(`shipmentId`))");
        // Keyed by serviceAreaId. vendorId, vendorName and branchId are required, while
        // branchName, locality and subLocality are optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_SERVICE_AREA` (`serviceAreaId` INTEGER NOT NULL, `vendorId` INTEGER NOT NULL, `vendorName` TEXT NOT NULL, `branchId` INTEGER NOT NULL, `branchName` TEXT, `locality` TEXT, `subLocality` TEXT, PRIMARY KEY(`serviceAreaId`))");
        // Keyed by crateShipmentMappingId, with the shipment link stored as
        // shipmentDetailsIdInCrate. The unit counts noOfUnits, loadedUnits and unloadedUnits are
        // required REAL values, so fractional counts can be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_CRATES` (`crateShipmentMappingId` INTEGER NOT NULL, `shipmentDetailsIdInCrate` INTEGER NOT NULL, `crateAmount` REAL, `crateWeight` REAL, `crateCd` TEXT, `crateType` TEXT, `crateLocation` TEXT, `noOfUnits` REAL NOT NULL, `statusCd` TEXT NOT NULL, `loadedUnits` REAL NOT NULL, `unloadedUnits` REAL NOT NULL, `isNewCrate` INTEGER NOT NULL, PRIMARY KEY(`crateShipmentMappingId`))");
        // Keyed by the imageName text rather than by shipment, so one shipment can map many
        // images, and reusing an imageName conflicts. status defaults to the text 'NEW', and the
        // upload and delivery flags default to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_SHIPMENT_IMAGE_MAP` (`shipmentLocationId` INTEGER NOT NULL, `shipmentDetailsId` INTEGER NOT NULL, `imageName` TEXT NOT NULL, `imagePath` TEXT, `imageCaption` TEXT, `imageType` TEXT NOT NULL, `imageUniqueId` TEXT NOT NULL, `isImageUploaded` INTEGER NOT NULL DEFAULT 0, `isShipmentDelivered` INTEGER NOT NULL DEFAULT 0, `groupShipmentIds` TEXT, `groupShipmentLocIds` TEXT, `status` TEXT DEFAULT 'NEW', `imageUrl` TEXT, PRIMARY KEY(`imageName`))");
        // Keyed by shipmentLineItemId. It links to a shipment through shipmentDetailsIdInLineItem
        // and to a crate through shipmentCrateMappingId, and neither link is a foreign key.
        // Quantities and dimensions are REAL NOT NULL with no default, so each insert must supply
        // them. itemWeight is stored as TEXT, unlike the REAL weight column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_LINE_ITEM` (`shipmentLineItemId` INTEGER NOT NULL, `statusCdLineItem` TEXT NOT NULL, `shipmentDetailsIdInLineItem` INTEGER NOT NULL, `shipmentCrateMappingId` INTEGER NOT NULL, `itemCd` TEXT NOT NULL, `itemName` TEXT NOT NULL, `itemPrice` REAL NOT NULL, `itemQuantity` REAL NOT NULL, `itemActualQuantity` REAL NOT NULL, `itemType` TEXT, `itemBarcode` TEXT, `itemWeight` TEXT, `loadedQuantity` REAL NOT NULL, `unloadedQuantity` REAL NOT NULL, `itemCrateMappingCode` TEXT NOT NULL, `updatedLoadedQtyStatus` INTEGER NOT NULL, `updatedUnloadedQtyStatus` INTEGER NOT NULL, `length` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `weight` REAL NOT NULL, `isNewItem` INTEGER NOT NULL, PRIMARY KEY(`shipmentLineItemId`))");
        // The widest table and the only source of VIEW_AGGREGATED_ORDERS. Required columns without
        // defaults, such as the ids, status codes, address, orderNo, packageWeight and
        // estimatedDeliveryfee, must come with every insert. Most later columns default to '' or
        // 0, while sendVerificationCd, customerResendCount and branchResendCount default to 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_SHIPMENT_LOCATION` (`shipmentLocationId` INTEGER NOT NULL, `shipmentDetailsId` INTEGER NOT NULL, `deliveryOrder` INTEGER NOT NULL, `locationStatusCd` TEXT NOT NULL, `capacityInUnits` INTEGER NOT NULL, `capacityInVolume` REAL, `capacityInWeight` REAL, `serviceTimeInMinutes` INTEGER NOT NULL, `startTimeWindow` INTEGER NOT NULL DEFAULT 0, `endTimeWindow` INTEGER NOT NULL DEFAULT 0, `etaWithoutServiceTime` INTEGER NOT NULL DEFAULT 0, `packageValue` REAL NOT NULL, `shipmentOrderTypeCd` TEXT NOT NULL, `startDt` TEXT, `endDt` TEXT, `deliveryTypeCd` TEXT NOT NULL, `paymentType` TEXT, `originClientNodeId` INTEGER NOT NULL, `destClientNodeId` INTEGER NOT NULL, `clientNodeName` TEXT NOT NULL, `clientShipmentId` TEXT NOT NULL, `clientBranchId` INTEGER NOT NULL, `clientNodeId` INTEGER NOT NULL, `address` TEXT NOT NULL, `latitude` REAL NOT NULL DEFAULT 0, `longitude` REAL NOT NULL DEFAULT 0, `clientNodePhone` TEXT, `orderType` TEXT NOT NULL, `timeStamp` TEXT, `completedOrderTimeStamp` TEXT, `eta` TEXT, `orderSequence` INTEGER NOT NULL, `packageStatusCd` TEXT NOT NULL, `calculatedEndDt` TEXT, `isPartialDeliveryAllowedFl` TEXT NOT NULL, `shipmentNotes` TEXT, `deliveryType` TEXT, `nodeMobileNumbers` TEXT, `isOrderProcessed` INTEGER NOT NULL, `orderState` TEXT NOT NULL, `isP2P` INTEGER, `priority` TEXT, `awbNumber` TEXT, `orderNo` TEXT NOT NULL, `serviceTypeDesc` TEXT, `packageWeight` REAL NOT NULL, `estimatedDeliveryfee` REAL NOT NULL, `movementType` TEXT DEFAULT '', `orderTypeCd` TEXT DEFAULT '', `shipmentOrderPaymentType` TEXT DEFAULT '', `clientName` TEXT DEFAULT '', `deliveryLocationType` TEXT DEFAULT '', `branchName` TEXT DEFAULT '', `noOfItems` INTEGER NOT NULL DEFAULT 0, `noOfAttempts` INTEGER NOT NULL DEFAULT 0, `packageVolume` REAL NOT NULL DEFAULT 0.0, `addressLine1` TEXT DEFAULT '', `addressLine2` TEXT DEFAULT '', `apartment` TEXT DEFAULT '', `streetName` TEXT DEFAULT '', `landmark` TEXT DEFAULT '', `locality` TEXT DEFAULT '', `city` TEXT DEFAULT '', `state` TEXT DEFAULT '', `country` TEXT DEFAULT '', `pincode` TEXT DEFAULT '', `timeWindowConfirmedBy` TEXT DEFAULT '', `manifestId` TEXT DEFAULT '', `addressNotes` TEXT DEFAULT '', `isOtpGenerated` INTEGER NOT NULL DEFAULT 0, `sendVerificationCd` INTEGER NOT NULL DEFAULT 1, `customerResendCount` INTEGER NOT NULL DEFAULT 1, `branchResendCount` INTEGER NOT NULL DEFAULT 1, `shipperName` TEXT DEFAULT '', `isRelayed` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`shipmentLocationId`))");
        // One status row per shipmentLocationId, the same key as TABLE_SHIPMENT_LOCATION.
        // cashCollectedAmount and actualCashPaid are REAL NOT NULL with no default. The wait and
        // load/unload times and clientNodeId default to 0 but remain nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_SHIPMENT_STATUS` (`shipmentLocationId` INTEGER NOT NULL, `shipmentDetailsId` INTEGER NOT NULL, `cashCollectedStatus` INTEGER NOT NULL, `actualCashPaidStatus` INTEGER NOT NULL, `checkInStatus` INTEGER NOT NULL, `feedbackStatus` INTEGER, `isOriginAlertSend` INTEGER NOT NULL DEFAULT 0, `isDestinationAlertSend` INTEGER NOT NULL DEFAULT 0, `isBulkCheck` INTEGER NOT NULL DEFAULT 0, `loadedStatus` INTEGER, `unloadedStatus` INTEGER, `checkInTime` TEXT, `locationStatusCd` TEXT NOT NULL, `cashCollectedMode` TEXT, `cashCollectedAmount` REAL NOT NULL, `noOfEsign` INTEGER, `noOfEpod` INTEGER, `timeStamp` TEXT, `notDeliveredReason` TEXT, `completedOrderTimeStamp` TEXT, `actualCashPaid` REAL NOT NULL, `transactionID` TEXT, `paymentType` TEXT, `typeOFDelivery` INTEGER NOT NULL, `deliveryTypeCd` TEXT NOT NULL, `otherPaymentDetails` TEXT, `waitTimeStart` INTEGER DEFAULT 0, `waitTimeEnd` INTEGER DEFAULT 0, `loadUnloadTimeStart` INTEGER DEFAULT 0, `loadUnloadTimeEnd` INTEGER DEFAULT 0, `clientNodeId` INTEGER DEFAULT 0, PRIMARY KEY(`shipmentLocationId`))");
        // Keyed by tripHistoryId. startDate and endDate are INTEGER and required, and tripName
        // defaults to ''.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_TRIP_HISTORY` (`tripHistoryId` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `orderCount` INTEGER NOT NULL, `tripEstimatedDistance` REAL NOT NULL, `tripName` TEXT DEFAULT '', PRIMARY KEY(`tripHistoryId`))");
        // Keyed by userId. lowBatteryThreshold defaults to 15 when omitted. Every column from
        // productDomain onward is NOT NULL with a '' default, so a row inserted without them reads
        // back empty strings, not null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_LOGIN` (`userId` INTEGER NOT NULL, `clientId` INTEGER NOT NULL, `userName` TEXT NOT NULL, `clientBranchId` INTEGER NOT NULL, `clientBranchName` TEXT, `customerGeofenceRadius` INTEGER, `lowBatteryThreshold` REAL DEFAULT 15, `merchantKey` TEXT, `deviceType` TEXT, `captureSignature` TEXT, `clientName` TEXT, `phoneNumber` TEXT, `currency` TEXT, `clientMobileNumber` TEXT, `displayName` TEXT, `logoImagePath` TEXT, `locale` TEXT NOT NULL, `productDomain` TEXT NOT NULL DEFAULT '', `awsRegion` TEXT NOT NULL DEFAULT '', `awsPoolID` TEXT NOT NULL DEFAULT '', `awsBucket` TEXT NOT NULL DEFAULT '', `fBaseApplicationID` TEXT NOT NULL DEFAULT '', `fBaseApiKey` TEXT NOT NULL DEFAULT '', `fBaseProjectId` TEXT NOT NULL DEFAULT '', `fBaseDatabaseUrl` TEXT NOT NULL DEFAULT '', `fBaseStorageBucket` TEXT NOT NULL DEFAULT '', `fBaseGcmSenderId` TEXT NOT NULL DEFAULT '', `fBaseCrashlyticsApiKey` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`userId`))");
        // One row per clientNodeId, and contactNumber may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_CONTACT_NUMBER` (`clientNodeId` INTEGER NOT NULL, `contactNumber` TEXT, PRIMARY KEY(`clientNodeId`))");
        // The key is (raisedExceptionId, exceptionStageValue), and both have defaults (0 and '').
        // An insert that sets neither gets the key (0, ''), and a second such insert conflicts.
        // moduleId, exceptionStage and currentMilestoneId may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_EXCEPTION_DETAILS` (`raisedExceptionId` INTEGER NOT NULL DEFAULT 0, `moduleName` TEXT NOT NULL DEFAULT '', `moduleId` INTEGER DEFAULT 0, `orderNo` TEXT NOT NULL DEFAULT '', `manifestId` TEXT NOT NULL DEFAULT '', `exceptionGroupId` TEXT NOT NULL DEFAULT '', `exceptionCode` TEXT NOT NULL DEFAULT '', `exceptionName` TEXT NOT NULL DEFAULT '', `exceptionMessage` TEXT NOT NULL DEFAULT '', `exceptionType` TEXT NOT NULL DEFAULT '', `exceptionStage` TEXT DEFAULT '', `exceptionStatus` TEXT NOT NULL DEFAULT '', `exceptionStageValue` TEXT NOT NULL DEFAULT '', `currentMilestoneId` INTEGER DEFAULT 0, PRIMARY KEY(`raisedExceptionId`, `exceptionStageValue`))");
        // Keeps rows whose locationStatusCd is not one of the four listed codes and groups them by
        // (clientNodeId, deliveryTypeCd, orderState). Example: three such rows for node 7, with
        // the same type and state and deliveryOrder 4, 2 and 9, become one row with deliveryOrder
        // 2 and shipmentCount 3. Columns outside MIN and COUNT take their values from one row of
        // the group. Groups are sorted by minTime, the smallest calculatedEndDt compared as text,
        // and then by deliveryOrder.
        _db.execSQL("CREATE VIEW `VIEW_AGGREGATED_ORDERS` AS SELECT shipmentDetailsId, shipmentLocationId, MIN(CAST(deliveryOrder AS INTEGER)) AS deliveryOrder, locationStatusCd, capacityInUnits, capacityInVolume, capacityInWeight, startTimeWindow, endTimeWindow, etaWithoutServiceTime, packageValue, serviceTimeInMinutes, startDt, endDt, originClientNodeId, destClientNodeId, deliveryType, shipmentOrderTypeCd, clientShipmentId, paymentType, clientBranchId, clientNodeId, address, latitude, longitude, orderType, clientNodeName, clientNodePhone, calculatedEndDt, awbNumber, orderNo, nodeMobileNumbers, deliveryTypeCd, packageStatusCd, shipmentNotes, packageWeight, estimatedDeliveryfee, isPartialDeliveryAllowedFl, MIN(calculatedEndDt) AS minTime, COUNT(1) AS shipmentCount, orderState, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType, branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName, landmark, locality, city, state, country, pincode, priority, timeWindowConfirmedBy, manifestId, addressNotes, serviceTypeDesc FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd NOT IN ('DELIVERED', 'NOTDELIVERED', 'NOTPICKEDUP', 'PICKEDUP') GROUP BY clientNodeId, deliveryTypeCd, orderState ORDER BY minTime, deliveryOrder");
        // The bookkeeping table the open helper reads to compare schema identity. IF NOT EXISTS
        // lets it survive a rerun of createAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash that is also passed to RoomOpenHelper. INSERT OR REPLACE on the
        // fixed id keeps a single row under that id, so rerunning createAllTables overwrites the
        // row instead of adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fbe288b90677b1c44b6d41d762199758')");
      }

      // Used when the open helper rebuilds the schema destructively. IF EXISTS lets a partly
      // created schema drop without errors. room_master_table is not dropped, because
      // createAllTables overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_ALERTS`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_ALERT_STATUS`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_CASH_COLLECTED`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_CLIENT_PROPERTIES`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_COMPLETED_ORDER`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_CUSTOM_FIELDS`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_FEEDBACK`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_FORM_BUILDER`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_FORM_BUILDER_IMAGE`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_FORM_STATUS`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_REASONS`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_HELP_CONTENT`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_IMAGE_STREAM`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_LABELS`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_LANGUAGE`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_TRACKING_DATA`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_LOAD_UNLOAD_BARCODE`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_MOBILE_MENU_ACCESS`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_METRIC_CONVERSION`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_ODOMETER`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_ODOMETER_HISTORY`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_ODOMETER_STATUS`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_OFFLINE`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_SCANNED_ORDERS`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_SERVICE_AREA`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_CRATES`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_SHIPMENT_IMAGE_MAP`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_LINE_ITEM`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_SHIPMENT_LOCATION`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_SHIPMENT_STATUS`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_TRIP_HISTORY`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_LOGIN`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_CONTACT_NUMBER`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_EXCEPTION_DETAILS`");
        // Dropping the view after its source table does not fail, because SQLite checks a view's
        // SELECT only when the view is used.
        _db.execSQL("DROP VIEW IF EXISTS `VIEW_AGGREGATED_ORDERS`");
        // mCallbacks holds the RoomDatabase.Callback objects registered on the builder and is null
        // when none were registered. Each callback receives onDestructiveMigration with the open
        // handle, after all drops.
        if (mCallbacks != null) {
          // Loops by index over a size captured once, so callbacks must not add to or remove from
          // this list while the loop runs.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Runs right after createAllTables on a new file, so callbacks see the full schema and can
      // insert initial rows.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Skipped entirely when no callbacks were registered on the builder.
        if (mCallbacks != null) {
          // Callbacks run in registration order, each on the same handle.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has checked the identity hash.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in RoomDatabase's field before the tracker and callbacks run, so
        // they find the database recorded as open.
        mDatabase = _db;
        // Prepares the tracker's state on this connection. This has to happen before writes can be
        // reported as changes to the 34 tracked tables.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, after the tracker is ready, so any writes they make are tracked.
        if (mCallbacks != null) {
          // Loops by index with the size captured once, the same pattern as the other callback
          // loops.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Empty, so no work runs before migrations.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations finish and before validation.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers found in the file. No FTS table is created in
        // this schema, so it drops only triggers of that kind that already exist.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares every expected table and the view with what is found on disk.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The arguments are name, SQL type, notNull, primary-key position, default as SQL text,
        // and origin. Position 0 means the column is not part of the key, and 1 means it is the
        // first key column. The map capacity equals the table's column count.
        final HashMap<String, TableInfo.Column> _columnsALERTS = new HashMap<String, TableInfo.Column>(2);
        _columnsALERTS.put("alertName", new TableInfo.Column("alertName", "TEXT", true, 1, null, 1));
        _columnsALERTS.put("alertAccess", new TableInfo.Column("alertAccess", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysALERTS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesALERTS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoALERTS = new TableInfo("TABLE_ALERTS", _columnsALERTS, _foreignKeysALERTS, _indicesALERTS);
        // Reads the file's actual columns, foreign keys and indices for TABLE_ALERTS. A missing
        // table reads back with no columns and so fails the comparison.
        final TableInfo _existingALERTS = TableInfo.read(_db, "TABLE_ALERTS");
        // The method returns at the first mismatch, so only one table is reported. RoomOpenHelper
        // turns a false result into an IllegalStateException that carries this text.
        if (! _infoALERTS.equals(_existingALERTS)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_ALERTS(com.norvalia.tracknext.dataSource.domain.entity.AlertsEntity).\n"
                  + " Expected:\n" + _infoALERTS + "\n"
                  + " Found:\n" + _existingALERTS);
        }
        final HashMap<String, TableInfo.Column> _columnsALERTSTATUS = new HashMap<String, TableInfo.Column>(10);
        // A nullable primary key: notNull is false with key position 1, matching the CREATE
        // statement, which omits NOT NULL.
        _columnsALERTSTATUS.put("shipmentLocationId", new TableInfo.Column("shipmentLocationId", "INTEGER", false, 1, null, 1));
        _columnsALERTSTATUS.put("shipmentDetailsId", new TableInfo.Column("shipmentDetailsId", "INTEGER", false, 0, null, 1));
        _columnsALERTSTATUS.put("clientShipmentId", new TableInfo.Column("clientShipmentId", "TEXT", false, 0, null, 1));
        _columnsALERTSTATUS.put("clientNodeId", new TableInfo.Column("clientNodeId", "TEXT", false, 0, null, 1));
        _columnsALERTSTATUS.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsALERTSTATUS.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsALERTSTATUS.put("shipmentOrderTypeCd", new TableInfo.Column("shipmentOrderTypeCd", "TEXT", false, 0, null, 1));
        _columnsALERTSTATUS.put("deliveryTypeCd", new TableInfo.Column("deliveryTypeCd", "TEXT", false, 0, null, 1));
        _columnsALERTSTATUS.put("locationStatusCd", new TableInfo.Column("locationStatusCd", "TEXT", false, 0, null, 1));
        _columnsALERTSTATUS.put("geofenceAlertStatus", new TableInfo.Column("geofenceAlertStatus", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysALERTSTATUS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesALERTSTATUS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoALERTSTATUS = new TableInfo("TABLE_ALERT_STATUS", _columnsALERTSTATUS, _foreignKeysALERTSTATUS, _indicesALERTSTATUS);
        // Reads TABLE_ALERT_STATUS from the file for the comparison below.
        final TableInfo _existingALERTSTATUS = TableInfo.read(_db, "TABLE_ALERT_STATUS");
        if (! _infoALERTSTATUS.equals(_existingALERTSTATUS)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_ALERT_STATUS(com.norvalia.tracknext.dataSource.domain.entity.AlertStatusEntity).\n"
                  + " Expected:\n" + _infoALERTSTATUS + "\n"
                  + " Found:\n" + _existingALERTSTATUS);
        }
        final HashMap<String, TableInfo.Column> _columnsCASHCOLLECTED = new HashMap<String, TableInfo.Column>(11);
        // id is expected to be nullable because its CREATE statement lacks NOT NULL, unlike the
        // AUTOINCREMENT id of TABLE_CLIENT_PROPERTIES just below.
        _columnsCASHCOLLECTED.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsCASHCOLLECTED.put("shipmentDetailsId", new TableInfo.Column("shipmentDetailsId", "INTEGER", false, 0, null, 1));
        _columnsCASHCOLLECTED.put("cashCollectedMode", new TableInfo.Column("cashCollectedMode", "TEXT", false, 0, null, 1));
        _columnsCASHCOLLECTED.put("shipmentItemId", new TableInfo.Column("shipmentItemId", "INTEGER", false, 0, null, 1));
        _columnsCASHCOLLECTED.put("actualCashPaid", new TableInfo.Column("actualCashPaid", "REAL", false, 0, null, 1));
        _columnsCASHCOLLECTED.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsCASHCOLLECTED.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsCASHCOLLECTED.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1));
        _columnsCASHCOLLECTED.put("shipmentLocationId", new TableInfo.Column("shipmentLocationId", "INTEGER", false, 0, null, 1));
        _columnsCASHCOLLECTED.put("orderType", new TableInfo.Column("orderType", "TEXT", false, 0, null, 1));
        _columnsCASHCOLLECTED.put("cashCollectedAmount", new TableInfo.Column("cashCollectedAmount", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCASHCOLLECTED = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCASHCOLLECTED = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCASHCOLLECTED = new TableInfo("TABLE_CASH_COLLECTED", _columnsCASHCOLLECTED, _foreignKeysCASHCOLLECTED, _indicesCASHCOLLECTED);
        final TableInfo _existingCASHCOLLECTED = TableInfo.read(_db, "TABLE_CASH_COLLECTED");
        // A type change in any of the 11 columns, such as REAL to INTEGER, makes this comparison
        // fail.
        if (! _infoCASHCOLLECTED.equals(_existingCASHCOLLECTED)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_CASH_COLLECTED(com.norvalia.tracknext.dataSource.domain.entity.CashCollectedEntity).\n"
                  + " Expected:\n" + _infoCASHCOLLECTED + "\n"
                  + " Found:\n" + _existingCASHCOLLECTED);
        }
        final HashMap<String, TableInfo.Column> _columnsCLIENTPROPERTIES = new HashMap<String, TableInfo.Column>(8);
        // notNull is true here because the CREATE statement says PRIMARY KEY AUTOINCREMENT NOT
        // NULL.
        _columnsCLIENTPROPERTIES.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCLIENTPROPERTIES.put("createdOnDt", new TableInfo.Column("createdOnDt", "INTEGER", false, 0, null, 1));
        _columnsCLIENTPROPERTIES.put("clientPropertyId", new TableInfo.Column("clientPropertyId", "INTEGER", true, 0, null, 1));
        _columnsCLIENTPROPERTIES.put("clientPropertyMasterId", new TableInfo.Column("clientPropertyMasterId", "INTEGER", true, 0, null, 1));
        _columnsCLIENTPROPERTIES.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0, null, 1));
        _columnsCLIENTPROPERTIES.put("propertyKey", new TableInfo.Column("propertyKey", "TEXT", true, 0, null, 1));
        _columnsCLIENTPROPERTIES.put("propertyValue", new TableInfo.Column("propertyValue", "TEXT", false, 0, null, 1));
        _columnsCLIENTPROPERTIES.put("propertyType", new TableInfo.Column("propertyType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCLIENTPROPERTIES = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCLIENTPROPERTIES = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCLIENTPROPERTIES = new TableInfo("TABLE_CLIENT_PROPERTIES", _columnsCLIENTPROPERTIES, _foreignKeysCLIENTPROPERTIES, _indicesCLIENTPROPERTIES);
        final TableInfo _existingCLIENTPROPERTIES = TableInfo.read(_db, "TABLE_CLIENT_PROPERTIES");
        // Four NOT NULL columns besides the id must be NOT NULL in the file as well for this to
        // pass.
        if (! _infoCLIENTPROPERTIES.equals(_existingCLIENTPROPERTIES)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_CLIENT_PROPERTIES(com.norvalia.tracknext.dataSource.domain.entity.ClientPropertyEntity).\n"
                  + " Expected:\n" + _infoCLIENTPROPERTIES + "\n"
                  + " Found:\n" + _existingCLIENTPROPERTIES);
        }
        // The capacity 58 is the column count of TABLE_COMPLETED_ORDER. Defaults are written as
        // SQL text, with single quotes included for strings.
        final HashMap<String, TableInfo.Column> _columnsCOMPLETEDORDER = new HashMap<String, TableInfo.Column>(58);
        _columnsCOMPLETEDORDER.put("shipmentLocationId", new TableInfo.Column("shipmentLocationId", "INTEGER", true, 1, null, 1));
        _columnsCOMPLETEDORDER.put("shipmentDetailsId", new TableInfo.Column("shipmentDetailsId", "INTEGER", true, 0, null, 1));
        _columnsCOMPLETEDORDER.put("deliveryOrder", new TableInfo.Column("deliveryOrder", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("locationStatusCd", new TableInfo.Column("locationStatusCd", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("capacityInUnits", new TableInfo.Column("capacityInUnits", "INTEGER", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("capacityInVolume", new TableInfo.Column("capacityInVolume", "REAL", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("capacityInWeight", new TableInfo.Column("capacityInWeight", "REAL", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("serviceTimeInMins", new TableInfo.Column("serviceTimeInMins", "INTEGER", false, 0, null, 1));
        // Nullable with a default: notNull is false but the default is "0", because the CREATE
        // statement gives DEFAULT 0 without NOT NULL.
        _columnsCOMPLETEDORDER.put("startTimeWindow", new TableInfo.Column("startTimeWindow", "INTEGER", false, 0, "0", 1));
        _columnsCOMPLETEDORDER.put("endTimeWindow", new TableInfo.Column("endTimeWindow", "INTEGER", false, 0, "0", 1));
        _columnsCOMPLETEDORDER.put("packageValue", new TableInfo.Column("packageValue", "REAL", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("shipmentOrderTypeCd", new TableInfo.Column("shipmentOrderTypeCd", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("startDt", new TableInfo.Column("startDt", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("endDt", new TableInfo.Column("endDt", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("deliveryTypeCd", new TableInfo.Column("deliveryTypeCd", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("originClientNodeId", new TableInfo.Column("originClientNodeId", "INTEGER", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("destClientNodeId", new TableInfo.Column("destClientNodeId", "INTEGER", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("clientNodeName", new TableInfo.Column("clientNodeName", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("clientShipmentId", new TableInfo.Column("clientShipmentId", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("clientBranchId", new TableInfo.Column("clientBranchId", "INTEGER", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("clientNodeId", new TableInfo.Column("clientNodeId", "INTEGER", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, "0.0", 1));
        _columnsCOMPLETEDORDER.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, "0.0", 1));
        _columnsCOMPLETEDORDER.put("clientNodePhone", new TableInfo.Column("clientNodePhone", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("orderType", new TableInfo.Column("orderType", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("completeOrderTimestamp", new TableInfo.Column("completeOrderTimestamp", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("eta", new TableInfo.Column("eta", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("orderSequence", new TableInfo.Column("orderSequence", "INTEGER", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("isPartialDeliveryAllowedFl", new TableInfo.Column("isPartialDeliveryAllowedFl", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("calculatedEndDate", new TableInfo.Column("calculatedEndDate", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("nodeMobileNumbers", new TableInfo.Column("nodeMobileNumbers", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("packageStatusCd", new TableInfo.Column("packageStatusCd", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("noOfAttempts", new TableInfo.Column("noOfAttempts", "INTEGER", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("locationCustomFormCount", new TableInfo.Column("locationCustomFormCount", "INTEGER", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("noOfAttemptsForCustomForm", new TableInfo.Column("noOfAttemptsForCustomForm", "INTEGER", false, 0, null, 1));
        // The default "''" is the SQL literal for an empty string, quotes included.
        _columnsCOMPLETEDORDER.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, "''", 1));
        _columnsCOMPLETEDORDER.put("deliveryLocationType", new TableInfo.Column("deliveryLocationType", "TEXT", false, 0, "''", 1));
        _columnsCOMPLETEDORDER.put("branchName", new TableInfo.Column("branchName", "TEXT", false, 0, "''", 1));
        // noOfItems is NOT NULL and has a default, so notNull is true and the default is "0".
        _columnsCOMPLETEDORDER.put("noOfItems", new TableInfo.Column("noOfItems", "INTEGER", true, 0, "0", 1));
        _columnsCOMPLETEDORDER.put("packageVolume", new TableInfo.Column("packageVolume", "REAL", true, 0, "0.0", 1));
        _columnsCOMPLETEDORDER.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, "''", 1));
        _columnsCOMPLETEDORDER.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, "''", 1));
        _columnsCOMPLETEDORDER.put("apartment", new TableInfo.Column("apartment", "TEXT", false, 0, "''", 1));
        _columnsCOMPLETEDORDER.put("streetName", new TableInfo.Column("streetName", "TEXT", false, 0, "''", 1));
        _columnsCOMPLETEDORDER.put("landmark", new TableInfo.Column("landmark", "TEXT", false, 0, "''", 1));
        _columnsCOMPLETEDORDER.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, "''", 1));
        _columnsCOMPLETEDORDER.put("city", new TableInfo.Column("city", "TEXT", false, 0, "''", 1));
        _columnsCOMPLETEDORDER.put("state", new TableInfo.Column("state", "TEXT", false, 0, "''", 1));
        _columnsCOMPLETEDORDER.put("country", new TableInfo.Column("country", "TEXT", false, 0, "''", 1));
        _columnsCOMPLETEDORDER.put("packageWeight", new TableInfo.Column("packageWeight", "REAL", true, 0, "0.0", 1));
        _columnsCOMPLETEDORDER.put("cashAmount", new TableInfo.Column("cashAmount", "REAL", true, 0, "0.0", 1));
        _columnsCOMPLETEDORDER.put("estimatedDeliveryFee", new TableInfo.Column("estimatedDeliveryFee", "REAL", true, 0, "0.0", 1));
        _columnsCOMPLETEDORDER.put("deliveryType", new TableInfo.Column("deliveryType", "TEXT", false, 0, "''", 1));
        _columnsCOMPLETEDORDER.put("awbNumber", new TableInfo.Column("awbNumber", "TEXT", false, 0, null, 1));
        _columnsCOMPLETEDORDER.put("serviceTypeDesc", new TableInfo.Column("serviceTypeDesc", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCOMPLETEDORDER = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCOMPLETEDORDER = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCOMPLETEDORDER = new TableInfo("TABLE_COMPLETED_ORDER", _columnsCOMPLETEDORDER, _foreignKeysCOMPLETEDORDER, _indicesCOMPLETEDORDER);
        final TableInfo _existingCOMPLETEDORDER = TableInfo.read(_db, "TABLE_COMPLETED_ORDER");
        // Any of the 58 expected columns missing from the file, or extra columns found in it,
        // fails here.
        if (! _infoCOMPLETEDORDER.equals(_existingCOMPLETEDORDER)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_COMPLETED_ORDER(com.norvalia.tracknext.dataSource.domain.entity.CompletedOrderEntity).\n"
                  + " Expected:\n" + _infoCOMPLETEDORDER + "\n"
                  + " Found:\n" + _existingCOMPLETEDORDER);
        }
        final HashMap<String, TableInfo.Column> _columnsCUSTOMFIELDS = new HashMap<String, TableInfo.Column>(5);
        _columnsCUSTOMFIELDS.put("shipmentLocationId", new TableInfo.Column("shipmentLocationId", "INTEGER", true, 1, null, 1));
        _columnsCUSTOMFIELDS.put("shipmentDetailsId", new TableInfo.Column("shipmentDetailsId", "INTEGER", true, 0, null, 1));
        _columnsCUSTOMFIELDS.put("customFieldData", new TableInfo.Column("customFieldData", "TEXT", true, 0, null, 1));
        _columnsCUSTOMFIELDS.put("localisationStatus", new TableInfo.Column("localisationStatus", "INTEGER", false, 0, null, 1));
        // moduleName is NOT NULL with the default "''", as in its CREATE statement.
        _columnsCUSTOMFIELDS.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, "''", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCUSTOMFIELDS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCUSTOMFIELDS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCUSTOMFIELDS = new TableInfo("TABLE_CUSTOM_FIELDS", _columnsCUSTOMFIELDS, _foreignKeysCUSTOMFIELDS, _indicesCUSTOMFIELDS);
        final TableInfo _existingCUSTOMFIELDS = TableInfo.read(_db, "TABLE_CUSTOM_FIELDS");
        // TABLE_CUSTOM_FIELDS must still have shipmentLocationId as its only key column for this
        // check to pass.
        if (! _infoCUSTOMFIELDS.equals(_existingCUSTOMFIELDS)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_CUSTOM_FIELDS(com.norvalia.tracknext.dataSource.domain.entity.CustomFieldsEntity).\n"
                  + " Expected:\n" + _infoCUSTOMFIELDS + "\n"
                  + " Found:\n" + _existingCUSTOMFIELDS);
        }
        final HashMap<String, TableInfo.Column> _columnsFEEDBACK = new HashMap<String, TableInfo.Column>(7);
        _columnsFEEDBACK.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFEEDBACK.put("shipmentDetailsId", new TableInfo.Column("shipmentDetailsId", "INTEGER", true, 0, null, 1));
        _columnsFEEDBACK.put("shipmentLocationId", new TableInfo.Column("shipmentLocationId", "INTEGER", true, 0, null, 1));
        _columnsFEEDBACK.put("customerName", new TableInfo.Column("customerName", "TEXT", true, 0, null, 1));
        _columnsFEEDBACK.put("customerComment", new TableInfo.Column("customerComment", "TEXT", false, 0, "''", 1));
        // rating is nullable with the REAL default "0.0".
        _columnsFEEDBACK.put("rating", new TableInfo.Column("rating", "REAL", false, 0, "0.0", 1));
        _columnsFEEDBACK.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFEEDBACK = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFEEDBACK = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFEEDBACK = new TableInfo("TABLE_FEEDBACK", _columnsFEEDBACK, _foreignKeysFEEDBACK, _indicesFEEDBACK);
        final TableInfo _existingFEEDBACK = TableInfo.read(_db, "TABLE_FEEDBACK");
        if (! _infoFEEDBACK.equals(_existingFEEDBACK)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_FEEDBACK(com.norvalia.tracknext.dataSource.domain.entity.FeedbackEntity).\n"
                  + " Expected:\n" + _infoFEEDBACK + "\n"
                  + " Found:\n" + _existingFEEDBACK);
        }
        // Fifteen columns, most of them defaulted. isFormLoaded's default is the quoted text
        // "'0'", which differs from the bare "0" used for subClientId.
        final HashMap<String, TableInfo.Column> _columnsFORMBUILDER = new HashMap<String, TableInfo.Column>(15);
        _columnsFORMBUILDER.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFORMBUILDER.put("formID", new TableInfo.Column("formID", "TEXT", false, 0, "''", 1));
        _columnsFORMBUILDER.put("formGroupId", new TableInfo.Column("formGroupId", "TEXT", false, 0, "''", 1));
        _columnsFORMBUILDER.put("pageName", new TableInfo.Column("pageName", "TEXT", true, 0, "''", 1));
        _columnsFORMBUILDER.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, "''", 1));
        _columnsFORMBUILDER.put("sectionName", new TableInfo.Column("sectionName", "TEXT", true, 0, "''", 1));
        _columnsFORMBUILDER.put("formName", new TableInfo.Column("formName", "TEXT", true, 0, "''", 1));
        // The text default must be kept quoted as "'0'", the way the CREATE statement writes it.
        _columnsFORMBUILDER.put("isFormLoaded", new TableInfo.Column("isFormLoaded", "TEXT", true, 0, "'0'", 1));
        _columnsFORMBUILDER.put("structure", new TableInfo.Column("structure", "TEXT", true, 0, "''", 1));
        _columnsFORMBUILDER.put("isMandatory", new TableInfo.Column("isMandatory", "INTEGER", true, 0, "1", 1));
        _columnsFORMBUILDER.put("orderType", new TableInfo.Column("orderType", "TEXT", false, 0, "''", 1));
        _columnsFORMBUILDER.put("orderLocation", new TableInfo.Column("orderLocation", "TEXT", false, 0, "''", 1));
        _columnsFORMBUILDER.put("subClientId", new TableInfo.Column("subClientId", "INTEGER", true, 0, "0", 1));
        _columnsFORMBUILDER.put("orderState", new TableInfo.Column("orderState", "TEXT", false, 0, "''", 1));
        _columnsFORMBUILDER.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0, "''", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFORMBUILDER = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFORMBUILDER = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFORMBUILDER = new TableInfo("TABLE_FORM_BUILDER", _columnsFORMBUILDER, _foreignKeysFORMBUILDER, _indicesFORMBUILDER);
        final TableInfo _existingFORMBUILDER = TableInfo.read(_db, "TABLE_FORM_BUILDER");
        if (! _infoFORMBUILDER.equals(_existingFORMBUILDER)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_FORM_BUILDER(com.norvalia.tracknext.dataSource.domain.entity.FormBuilderEntity).\n"
                  + " Expected:\n" + _infoFORMBUILDER + "\n"
                  + " Found:\n" + _existingFORMBUILDER);
        }
        final HashMap<String, TableInfo.Column> _columnsFORMBUILDERIMAGE = new HashMap<String, TableInfo.Column>(9);
        _columnsFORMBUILDERIMAGE.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFORMBUILDERIMAGE.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, 1));
        _columnsFORMBUILDERIMAGE.put("shipmentDetailsId", new TableInfo.Column("shipmentDetailsId", "INTEGER", true, 0, null, 1));
        _columnsFORMBUILDERIMAGE.put("formType", new TableInfo.Column("formType", "TEXT", true, 0, null, 1));
        _columnsFORMBUILDERIMAGE.put("imageKey", new TableInfo.Column("imageKey", "TEXT", true, 0, null, 1));
        _columnsFORMBUILDERIMAGE.put("imageType", new TableInfo.Column("imageType", "TEXT", true, 0, null, 1));
        // syncStatus is NOT NULL with the default "0".
        _columnsFORMBUILDERIMAGE.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "0", 1));
        _columnsFORMBUILDERIMAGE.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
        _columnsFORMBUILDERIMAGE.put("itemFieldKey", new TableInfo.Column("itemFieldKey", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFORMBUILDERIMAGE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFORMBUILDERIMAGE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFORMBUILDERIMAGE = new TableInfo("TABLE_FORM_BUILDER_IMAGE", _columnsFORMBUILDERIMAGE, _foreignKeysFORMBUILDERIMAGE, _indicesFORMBUILDERIMAGE);
        final TableInfo _existingFORMBUILDERIMAGE = TableInfo.read(_db, "TABLE_FORM_BUILDER_IMAGE");
        if (! _infoFORMBUILDERIMAGE.equals(_existingFORMBUILDERIMAGE)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_FORM_BUILDER_IMAGE(com.norvalia.tracknext.dataSource.domain.entity.FormBuilderImageEntity).\n"
                  + " Expected:\n" + _infoFORMBUILDERIMAGE + "\n"
                  + " Found:\n" + _existingFORMBUILDERIMAGE);
        }
        final HashMap<String, TableInfo.Column> _columnsFORMSTATUS = new HashMap<String, TableInfo.Column>(15);
        // The key positions 3, 2 and 1 on formName, shipmentLocationId and formId follow the order
        // of PRIMARY KEY(formId, shipmentLocationId, formName), not the column order. Swapping
        // them would no longer match the file.
        _columnsFORMSTATUS.put("formName", new TableInfo.Column("formName", "TEXT", true, 3, null, 1));
        _columnsFORMSTATUS.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
        _columnsFORMSTATUS.put("shipmentLocationId", new TableInfo.Column("shipmentLocationId", "INTEGER", true, 2, null, 1));
        _columnsFORMSTATUS.put("formDeliveryType", new TableInfo.Column("formDeliveryType", "TEXT", false, 0, null, 1));
        _columnsFORMSTATUS.put("formStatus", new TableInfo.Column("formStatus", "INTEGER", false, 0, "0", 1));
        _columnsFORMSTATUS.put("formId", new TableInfo.Column("formId", "TEXT", true, 1, null, 1));
        _columnsFORMSTATUS.put("formGroupShipmentId", new TableInfo.Column("formGroupShipmentId", "TEXT", false, 0, "''", 1));
        _columnsFORMSTATUS.put("isMandatory", new TableInfo.Column("isMandatory", "INTEGER", true, 0, "1", 1));
        _columnsFORMSTATUS.put("orderType", new TableInfo.Column("orderType", "TEXT", false, 0, null, 1));
        _columnsFORMSTATUS.put("orderLocation", new TableInfo.Column("orderLocation", "TEXT", false, 0, null, 1));
        _columnsFORMSTATUS.put("formSavedStructure", new TableInfo.Column("formSavedStructure", "TEXT", false, 0, null, 1));
        _columnsFORMSTATUS.put("subClientId", new TableInfo.Column("subClientId", "INTEGER", true, 0, "0", 1));
        _columnsFORMSTATUS.put("orderState", new TableInfo.Column("orderState", "TEXT", false, 0, "''", 1));
        _columnsFORMSTATUS.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0, "''", 1));
        _columnsFORMSTATUS.put("isCustomFormDataExist", new TableInfo.Column("isCustomFormDataExist", "INTEGER", false, 0, "1", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFORMSTATUS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFORMSTATUS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFORMSTATUS = new TableInfo("TABLE_FORM_STATUS", _columnsFORMSTATUS, _foreignKeysFORMSTATUS, _indicesFORMSTATUS);
        final TableInfo _existingFORMSTATUS = TableInfo.read(_db, "TABLE_FORM_STATUS");
        // Passes only if the file's composite key lists the same three columns in the same order.
        if (! _infoFORMSTATUS.equals(_existingFORMSTATUS)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_FORM_STATUS(com.norvalia.tracknext.dataSource.domain.entity.FormStatusEntity).\n"
                  + " Expected:\n" + _infoFORMSTATUS + "\n"
                  + " Found:\n" + _existingFORMSTATUS);
        }
        final HashMap<String, TableInfo.Column> _columnsREASONS = new HashMap<String, TableInfo.Column>(8);
        // clientRefMasterId is the single key column, at position 1.
        _columnsREASONS.put("clientRefMasterId", new TableInfo.Column("clientRefMasterId", "INTEGER", true, 1, null, 1));
        _columnsREASONS.put("clientRefMasterType", new TableInfo.Column("clientRefMasterType", "TEXT", false, 0, null, 1));
        _columnsREASONS.put("clientRefMasterCd", new TableInfo.Column("clientRefMasterCd", "TEXT", true, 0, null, 1));
        _columnsREASONS.put("isDeleteFl", new TableInfo.Column("isDeleteFl", "TEXT", true, 0, null, 1));
        _columnsREASONS.put("reasonCd", new TableInfo.Column("reasonCd", "TEXT", false, 0, null, 1));
        _columnsREASONS.put("reasonName", new TableInfo.Column("reasonName", "TEXT", true, 0, null, 1));
        _columnsREASONS.put("reasonId", new TableInfo.Column("reasonId", "INTEGER", true, 0, null, 1));
        _columnsREASONS.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysREASONS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesREASONS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoREASONS = new TableInfo("TABLE_REASONS", _columnsREASONS, _foreignKeysREASONS, _indicesREASONS);
        final TableInfo _existingREASONS = TableInfo.read(_db, "TABLE_REASONS");
        if (! _infoREASONS.equals(_existingREASONS)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_REASONS(com.norvalia.tracknext.dataSource.domain.entity.ReasonsEntity).\n"
                  + " Expected:\n" + _infoREASONS + "\n"
                  + " Found:\n" + _existingREASONS);
        }
        // All seven TABLE_HELP_CONTENT columns are expected NOT NULL with no default.
        final HashMap<String, TableInfo.Column> _columnsHELPCONTENT = new HashMap<String, TableInfo.Column>(7);
        _columnsHELPCONTENT.put("keyId", new TableInfo.Column("keyId", "TEXT", true, 1, null, 1));
        _columnsHELPCONTENT.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsHELPCONTENT.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsHELPCONTENT.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
        _columnsHELPCONTENT.put("contentURL", new TableInfo.Column("contentURL", "TEXT", true, 0, null, 1));
        _columnsHELPCONTENT.put("drawableURL", new TableInfo.Column("drawableURL", "TEXT", true, 0, null, 1));
        _columnsHELPCONTENT.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHELPCONTENT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHELPCONTENT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHELPCONTENT = new TableInfo("TABLE_HELP_CONTENT", _columnsHELPCONTENT, _foreignKeysHELPCONTENT, _indicesHELPCONTENT);
        final TableInfo _existingHELPCONTENT = TableInfo.read(_db, "TABLE_HELP_CONTENT");
        if (! _infoHELPCONTENT.equals(_existingHELPCONTENT)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_HELP_CONTENT(com.norvalia.tracknext.dataSource.domain.entity.HelpContentEntity).\n"
                  + " Expected:\n" + _infoHELPCONTENT + "\n"
                  + " Found:\n" + _existingHELPCONTENT);
        }
        final HashMap<String, TableInfo.Column> _columnsIMAGESTREAM = new HashMap<String, TableInfo.Column>(4);
        _columnsIMAGESTREAM.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIMAGESTREAM.put("imageKey", new TableInfo.Column("imageKey", "TEXT", true, 0, null, 1));
        _columnsIMAGESTREAM.put("imageType", new TableInfo.Column("imageType", "TEXT", true, 0, null, 1));
        // The image bytes are expected to be stored as BLOB.
        _columnsIMAGESTREAM.put("imageStream", new TableInfo.Column("imageStream", "BLOB", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIMAGESTREAM = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIMAGESTREAM = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIMAGESTREAM = new TableInfo("TABLE_IMAGE_STREAM", _columnsIMAGESTREAM, _foreignKeysIMAGESTREAM, _indicesIMAGESTREAM);
        final TableInfo _existingIMAGESTREAM = TableInfo.read(_db, "TABLE_IMAGE_STREAM");
        if (! _infoIMAGESTREAM.equals(_existingIMAGESTREAM)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_IMAGE_STREAM(com.norvalia.tracknext.dataSource.domain.entity.ImageStreamEntity).\n"
                  + " Expected:\n" + _infoIMAGESTREAM + "\n"
                  + " Found:\n" + _existingIMAGESTREAM);
        }
        // A two-column table: a text key and a required value.
        final HashMap<String, TableInfo.Column> _columnsLABELS = new HashMap<String, TableInfo.Column>(2);
        _columnsLABELS.put("labelKey", new TableInfo.Column("labelKey", "TEXT", true, 1, null, 1));
        _columnsLABELS.put("labelValue", new TableInfo.Column("labelValue", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLABELS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLABELS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLABELS = new TableInfo("TABLE_LABELS", _columnsLABELS, _foreignKeysLABELS, _indicesLABELS);
        final TableInfo _existingLABELS = TableInfo.read(_db, "TABLE_LABELS");
        if (! _infoLABELS.equals(_existingLABELS)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_LABELS(com.norvalia.tracknext.dataSource.domain.entity.LabelsEntity).\n"
                  + " Expected:\n" + _infoLABELS + "\n"
                  + " Found:\n" + _existingLABELS);
        }
        final HashMap<String, TableInfo.Column> _columnsLANGUAGE = new HashMap<String, TableInfo.Column>(5);
        _columnsLANGUAGE.put("clientRefMasterId", new TableInfo.Column("clientRefMasterId", "INTEGER", true, 1, null, 1));
        _columnsLANGUAGE.put("clientRefMasterType", new TableInfo.Column("clientRefMasterType", "TEXT", true, 0, null, 1));
        _columnsLANGUAGE.put("clientRefMasterCd", new TableInfo.Column("clientRefMasterCd", "TEXT", true, 0, null, 1));
        // The flag column is named isDeleteFlag here, and the check expects exactly that name.
        _columnsLANGUAGE.put("isDeleteFlag", new TableInfo.Column("isDeleteFlag", "TEXT", true, 0, null, 1));
        _columnsLANGUAGE.put("languageName", new TableInfo.Column("languageName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLANGUAGE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLANGUAGE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLANGUAGE = new TableInfo("TABLE_LANGUAGE", _columnsLANGUAGE, _foreignKeysLANGUAGE, _indicesLANGUAGE);
        final TableInfo _existingLANGUAGE = TableInfo.read(_db, "TABLE_LANGUAGE");
        if (! _infoLANGUAGE.equals(_existingLANGUAGE)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_LANGUAGE(com.norvalia.tracknext.dataSource.domain.entity.LanguageEntity).\n"
                  + " Expected:\n" + _infoLANGUAGE + "\n"
                  + " Found:\n" + _existingLANGUAGE);
        }
        final HashMap<String, TableInfo.Column> _columnsTRACKINGDATA = new HashMap<String, TableInfo.Column>(32);
        // The key column is currentLocationTime. The capacity 32 matches the column count.
        _columnsTRACKINGDATA.put("currentLocationTime", new TableInfo.Column("currentLocationTime", "INTEGER", true, 1, null, 1));
        _columnsTRACKINGDATA.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsTRACKINGDATA.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsTRACKINGDATA.put("batteryLevel", new TableInfo.Column("batteryLevel", "REAL", true, 0, null, 1));
        _columnsTRACKINGDATA.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        _columnsTRACKINGDATA.put("distanceFromLastLoc", new TableInfo.Column("distanceFromLastLoc", "REAL", true, 0, null, 1));
        _columnsTRACKINGDATA.put("locationSource", new TableInfo.Column("locationSource", "TEXT", true, 0, null, 1));
        _columnsTRACKINGDATA.put("dateFormat", new TableInfo.Column("dateFormat", "TEXT", true, 0, null, 1));
        _columnsTRACKINGDATA.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, 1));
        _columnsTRACKINGDATA.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, 1));
        _columnsTRACKINGDATA.put("bearing", new TableInfo.Column("bearing", "REAL", true, 0, null, 1));
        _columnsTRACKINGDATA.put("hasAccuracy", new TableInfo.Column("hasAccuracy", "TEXT", true, 0, null, 1));
        _columnsTRACKINGDATA.put("hasBearing", new TableInfo.Column("hasBearing", "TEXT", true, 0, null, 1));
        _columnsTRACKINGDATA.put("hasSpeed", new TableInfo.Column("hasSpeed", "TEXT", true, 0, null, 1));
        _columnsTRACKINGDATA.put("lastLatitude", new TableInfo.Column("lastLatitude", "REAL", true, 0, "0.0", 1));
        _columnsTRACKINGDATA.put("lastLongitude", new TableInfo.Column("lastLongitude", "REAL", true, 0, "0.0", 1));
        _columnsTRACKINGDATA.put("isFirstPoint", new TableInfo.Column("isFirstPoint", "TEXT", true, 0, "'0'", 1));
        _columnsTRACKINGDATA.put("prevLocationTime", new TableInfo.Column("prevLocationTime", "INTEGER", true, 0, "0", 1));
        // Defaults can be negative: "-1" here and for bootElapsedTime, fixElapsedTime and
        // fixEpochTime.
        _columnsTRACKINGDATA.put("phoneSignalStrength", new TableInfo.Column("phoneSignalStrength", "INTEGER", true, 0, "-1", 1));
        _columnsTRACKINGDATA.put("isGSM", new TableInfo.Column("isGSM", "TEXT", true, 0, "'0'", 1));
        _columnsTRACKINGDATA.put("networkType", new TableInfo.Column("networkType", "TEXT", true, 0, "'0'", 1));
        _columnsTRACKINGDATA.put("isNetworkMetered", new TableInfo.Column("isNetworkMetered", "TEXT", true, 0, "'0'", 1));
        _columnsTRACKINGDATA.put("mobileDataNetworkType", new TableInfo.Column("mobileDataNetworkType", "TEXT", true, 0, "'0'", 1));
        _columnsTRACKINGDATA.put("appStatus", new TableInfo.Column("appStatus", "TEXT", true, 0, "'0'", 1));
        _columnsTRACKINGDATA.put("acceleration1", new TableInfo.Column("acceleration1", "REAL", true, 0, "0.0", 1));
        _columnsTRACKINGDATA.put("acceleration2", new TableInfo.Column("acceleration2", "REAL", true, 0, "0.0", 1));
        _columnsTRACKINGDATA.put("acceleration3", new TableInfo.Column("acceleration3", "REAL", true, 0, "0.0", 1));
        _columnsTRACKINGDATA.put("acceleration4", new TableInfo.Column("acceleration4", "REAL", true, 0, "0.0", 1));
        _columnsTRACKINGDATA.put("acceleration5", new TableInfo.Column("acceleration5", "REAL", true, 0, "0.0", 1));
        _columnsTRACKINGDATA.put("bootElapsedTime", new TableInfo.Column("bootElapsedTime", "INTEGER", true, 0, "-1", 1));
        _columnsTRACKINGDATA.put("fixElapsedTime", new TableInfo.Column("fixElapsedTime", "INTEGER", true, 0, "-1", 1));
        _columnsTRACKINGDATA.put("fixEpochTime", new TableInfo.Column("fixEpochTime", "INTEGER", true, 0, "-1", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTRACKINGDATA = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTRACKINGDATA = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTRACKINGDATA = new TableInfo("TABLE_TRACKING_DATA", _columnsTRACKINGDATA, _foreignKeysTRACKINGDATA, _indicesTRACKINGDATA);
        final TableInfo _existingTRACKINGDATA = TableInfo.read(_db, "TABLE_TRACKING_DATA");
        // A missing column among the 32, or a changed default, fails the comparison for
        // TABLE_TRACKING_DATA.
        if (! _infoTRACKINGDATA.equals(_existingTRACKINGDATA)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_TRACKING_DATA(com.norvalia.tracknext.dataSource.domain.entity.LocationTrackingEntity).\n"
                  + " Expected:\n" + _infoTRACKINGDATA + "\n"
                  + " Found:\n" + _existingTRACKINGDATA);
        }
        // Only an id and the scanned barcode text are expected.
        final HashMap<String, TableInfo.Column> _columnsLOADUNLOADBARCODE = new HashMap<String, TableInfo.Column>(2);
        _columnsLOADUNLOADBARCODE.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLOADUNLOADBARCODE.put("continuousScanBarcode", new TableInfo.Column("continuousScanBarcode", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOADUNLOADBARCODE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOADUNLOADBARCODE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOADUNLOADBARCODE = new TableInfo("TABLE_LOAD_UNLOAD_BARCODE", _columnsLOADUNLOADBARCODE, _foreignKeysLOADUNLOADBARCODE, _indicesLOADUNLOADBARCODE);
        final TableInfo _existingLOADUNLOADBARCODE = TableInfo.read(_db, "TABLE_LOAD_UNLOAD_BARCODE");
        if (! _infoLOADUNLOADBARCODE.equals(_existingLOADUNLOADBARCODE)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_LOAD_UNLOAD_BARCODE(com.norvalia.tracknext.dataSource.domain.entity.LoadUnloadBarcodeEntity).\n"
                  + " Expected:\n" + _infoLOADUNLOADBARCODE + "\n"
                  + " Found:\n" + _existingLOADUNLOADBARCODE);
        }
        final HashMap<String, TableInfo.Column> _columnsMOBILEMENUACCESS = new HashMap<String, TableInfo.Column>(7);
        _columnsMOBILEMENUACCESS.put("accessId", new TableInfo.Column("accessId", "INTEGER", true, 1, null, 1));
        _columnsMOBILEMENUACCESS.put("defaultAccessName", new TableInfo.Column("defaultAccessName", "TEXT", true, 0, null, 1));
        _columnsMOBILEMENUACCESS.put("accessDescription", new TableInfo.Column("accessDescription", "TEXT", true, 0, null, 1));
        _columnsMOBILEMENUACCESS.put("accessSequence", new TableInfo.Column("accessSequence", "INTEGER", true, 0, null, 1));
        _columnsMOBILEMENUACCESS.put("isScreenAccess", new TableInfo.Column("isScreenAccess", "INTEGER", true, 0, null, 1));
        // isMandatoryFlag is checked as TEXT, not INTEGER.
        _columnsMOBILEMENUACCESS.put("isMandatoryFlag", new TableInfo.Column("isMandatoryFlag", "TEXT", true, 0, null, 1));
        _columnsMOBILEMENUACCESS.put("additionalDetails", new TableInfo.Column("additionalDetails", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMOBILEMENUACCESS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMOBILEMENUACCESS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMOBILEMENUACCESS = new TableInfo("TABLE_MOBILE_MENU_ACCESS", _columnsMOBILEMENUACCESS, _foreignKeysMOBILEMENUACCESS, _indicesMOBILEMENUACCESS);
        final TableInfo _existingMOBILEMENUACCESS = TableInfo.read(_db, "TABLE_MOBILE_MENU_ACCESS");
        if (! _infoMOBILEMENUACCESS.equals(_existingMOBILEMENUACCESS)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_MOBILE_MENU_ACCESS(com.norvalia.tracknext.dataSource.domain.entity.MenuAccessEntity).\n"
                  + " Expected:\n" + _infoMOBILEMENUACCESS + "\n"
                  + " Found:\n" + _existingMOBILEMENUACCESS);
        }
        final HashMap<String, TableInfo.Column> _columnsMETRICCONVERSION = new HashMap<String, TableInfo.Column>(4);
        _columnsMETRICCONVERSION.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMETRICCONVERSION.put("conversionUnits", new TableInfo.Column("conversionUnits", "TEXT", true, 0, null, 1));
        // precision is checked as a required INTEGER.
        _columnsMETRICCONVERSION.put("precision", new TableInfo.Column("precision", "INTEGER", true, 0, null, 1));
        _columnsMETRICCONVERSION.put("conversionMultiplier", new TableInfo.Column("conversionMultiplier", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMETRICCONVERSION = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMETRICCONVERSION = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMETRICCONVERSION = new TableInfo("TABLE_METRIC_CONVERSION", _columnsMETRICCONVERSION, _foreignKeysMETRICCONVERSION, _indicesMETRICCONVERSION);
        final TableInfo _existingMETRICCONVERSION = TableInfo.read(_db, "TABLE_METRIC_CONVERSION");
        if (! _infoMETRICCONVERSION.equals(_existingMETRICCONVERSION)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_METRIC_CONVERSION(com.norvalia.tracknext.dataSource.domain.entity.MetricConversionEntity).\n"
                  + " Expected:\n" + _infoMETRICCONVERSION + "\n"
                  + " Found:\n" + _existingMETRICCONVERSION);
        }
        final HashMap<String, TableInfo.Column> _columnsODOMETER = new HashMap<String, TableInfo.Column>(12);
        _columnsODOMETER.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsODOMETER.put("tripId", new TableInfo.Column("tripId", "INTEGER", false, 0, null, 1));
        _columnsODOMETER.put("tripStatus", new TableInfo.Column("tripStatus", "TEXT", false, 0, null, 1));
        // These REAL columns expect the default "0", not "0.0", because the CREATE statement
        // writes DEFAULT 0.
        _columnsODOMETER.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, "0", 1));
        _columnsODOMETER.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, "0", 1));
        _columnsODOMETER.put("odometerReading", new TableInfo.Column("odometerReading", "REAL", true, 0, "0", 1));
        _columnsODOMETER.put("currentTime", new TableInfo.Column("currentTime", "TEXT", true, 0, null, 1));
        _columnsODOMETER.put("currentTimeInMS", new TableInfo.Column("currentTimeInMS", "INTEGER", true, 0, "0", 1));
        _columnsODOMETER.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, 1));
        _columnsODOMETER.put("odometerId", new TableInfo.Column("odometerId", "TEXT", true, 0, null, 1));
        // odometerServerId is nullable but still has the default "0".
        _columnsODOMETER.put("odometerServerId", new TableInfo.Column("odometerServerId", "INTEGER", false, 0, "0", 1));
        _columnsODOMETER.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysODOMETER = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesODOMETER = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoODOMETER = new TableInfo("TABLE_ODOMETER", _columnsODOMETER, _foreignKeysODOMETER, _indicesODOMETER);
        final TableInfo _existingODOMETER = TableInfo.read(_db, "TABLE_ODOMETER");
        if (! _infoODOMETER.equals(_existingODOMETER)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_ODOMETER(com.norvalia.tracknext.dataSource.domain.entity.OdometerEntity).\n"
                  + " Expected:\n" + _infoODOMETER + "\n"
                  + " Found:\n" + _existingODOMETER);
        }
        final HashMap<String, TableInfo.Column> _columnsODOMETERHISTORY = new HashMap<String, TableInfo.Column>(14);
        // Here odometerId is an INTEGER key at position 1.
        _columnsODOMETERHISTORY.put("odometerId", new TableInfo.Column("odometerId", "INTEGER", true, 1, null, 1));
        _columnsODOMETERHISTORY.put("startTripId", new TableInfo.Column("startTripId", "INTEGER", true, 0, null, 1));
        _columnsODOMETERHISTORY.put("endTripId", new TableInfo.Column("endTripId", "INTEGER", false, 0, null, 1));
        _columnsODOMETERHISTORY.put("startReading", new TableInfo.Column("startReading", "REAL", true, 0, null, 1));
        _columnsODOMETERHISTORY.put("endReading", new TableInfo.Column("endReading", "REAL", false, 0, null, 1));
        _columnsODOMETERHISTORY.put("startLatitude", new TableInfo.Column("startLatitude", "REAL", true, 0, null, 1));
        _columnsODOMETERHISTORY.put("startLongitude", new TableInfo.Column("startLongitude", "REAL", true, 0, null, 1));
        _columnsODOMETERHISTORY.put("endLatitude", new TableInfo.Column("endLatitude", "REAL", false, 0, null, 1));
        _columnsODOMETERHISTORY.put("endLongitude", new TableInfo.Column("endLongitude", "REAL", false, 0, null, 1));
        _columnsODOMETERHISTORY.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsODOMETERHISTORY.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, 1));
        _columnsODOMETERHISTORY.put("startAddress", new TableInfo.Column("startAddress", "TEXT", false, 0, null, 1));
        _columnsODOMETERHISTORY.put("endAddress", new TableInfo.Column("endAddress", "TEXT", false, 0, null, 1));
        _columnsODOMETERHISTORY.put("tripName", new TableInfo.Column("tripName", "TEXT", false, 0, "''", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysODOMETERHISTORY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesODOMETERHISTORY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoODOMETERHISTORY = new TableInfo("TABLE_ODOMETER_HISTORY", _columnsODOMETERHISTORY, _foreignKeysODOMETERHISTORY, _indicesODOMETERHISTORY);
        final TableInfo _existingODOMETERHISTORY = TableInfo.read(_db, "TABLE_ODOMETER_HISTORY");
        if (! _infoODOMETERHISTORY.equals(_existingODOMETERHISTORY)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_ODOMETER_HISTORY(com.norvalia.tracknext.dataSource.domain.entity.OdometerHistoryEntity).\n"
                  + " Expected:\n" + _infoODOMETERHISTORY + "\n"
                  + " Found:\n" + _existingODOMETERHISTORY);
        }
        final HashMap<String, TableInfo.Column> _columnsODOMETERSTATUS = new HashMap<String, TableInfo.Column>(15);
        _columnsODOMETERSTATUS.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // Each TABLE_ODOMETER_STATUS column is checked as TEXT, including the readings and
        // coordinates.
        _columnsODOMETERSTATUS.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 0, null, 1));
        _columnsODOMETERSTATUS.put("startTripId", new TableInfo.Column("startTripId", "TEXT", false, 0, null, 1));
        _columnsODOMETERSTATUS.put("endTripId", new TableInfo.Column("endTripId", "TEXT", false, 0, null, 1));
        _columnsODOMETERSTATUS.put("tripStartStatus", new TableInfo.Column("tripStartStatus", "TEXT", false, 0, null, 1));
        _columnsODOMETERSTATUS.put("tripEndStatus", new TableInfo.Column("tripEndStatus", "TEXT", false, 0, null, 1));
        _columnsODOMETERSTATUS.put("deliveryMediumId", new TableInfo.Column("deliveryMediumId", "TEXT", true, 0, null, 1));
        _columnsODOMETERSTATUS.put("odometerStartReading", new TableInfo.Column("odometerStartReading", "TEXT", true, 0, null, 1));
        _columnsODOMETERSTATUS.put("odometerEndReading", new TableInfo.Column("odometerEndReading", "TEXT", false, 0, null, 1));
        _columnsODOMETERSTATUS.put("startLongitude", new TableInfo.Column("startLongitude", "TEXT", true, 0, null, 1));
        _columnsODOMETERSTATUS.put("startLatitude", new TableInfo.Column("startLatitude", "TEXT", true, 0, null, 1));
        _columnsODOMETERSTATUS.put("endLongitude", new TableInfo.Column("endLongitude", "TEXT", false, 0, null, 1));
        _columnsODOMETERSTATUS.put("endLatitude", new TableInfo.Column("endLatitude", "TEXT", false, 0, null, 1));
        _columnsODOMETERSTATUS.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, 1));
        _columnsODOMETERSTATUS.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysODOMETERSTATUS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesODOMETERSTATUS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoODOMETERSTATUS = new TableInfo("TABLE_ODOMETER_STATUS", _columnsODOMETERSTATUS, _foreignKeysODOMETERSTATUS, _indicesODOMETERSTATUS);
        final TableInfo _existingODOMETERSTATUS = TableInfo.read(_db, "TABLE_ODOMETER_STATUS");
        if (! _infoODOMETERSTATUS.equals(_existingODOMETERSTATUS)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_ODOMETER_STATUS(com.norvalia.tracknext.dataSource.domain.entity.OdometerStatusEntity).\n"
                  + " Expected:\n" + _infoODOMETERSTATUS + "\n"
                  + " Found:\n" + _existingODOMETERSTATUS);
        }
        final HashMap<String, TableInfo.Column> _columnsOFFLINE = new HashMap<String, TableInfo.Column>(6);
        // The shipment ids are expected nullable, while actionId, dataStatus and offlineData are
        // NOT NULL.
        _columnsOFFLINE.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOFFLINE.put("shipmentDetailsId", new TableInfo.Column("shipmentDetailsId", "INTEGER", false, 0, null, 1));
        _columnsOFFLINE.put("shipmentLocationId", new TableInfo.Column("shipmentLocationId", "INTEGER", false, 0, null, 1));
        _columnsOFFLINE.put("actionId", new TableInfo.Column("actionId", "INTEGER", true, 0, null, 1));
        _columnsOFFLINE.put("dataStatus", new TableInfo.Column("dataStatus", "TEXT", true, 0, null, 1));
        _columnsOFFLINE.put("offlineData", new TableInfo.Column("offlineData", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOFFLINE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOFFLINE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOFFLINE = new TableInfo("TABLE_OFFLINE", _columnsOFFLINE, _foreignKeysOFFLINE, _indicesOFFLINE);
        final TableInfo _existingOFFLINE = TableInfo.read(_db, "TABLE_OFFLINE");
        if (! _infoOFFLINE.equals(_existingOFFLINE)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_OFFLINE(com.norvalia.tracknext.dataSource.domain.entity.OfflineDataEntity).\n"
                  + " Expected:\n" + _infoOFFLINE + "\n"
                  + " Found:\n" + _existingOFFLINE);
        }
        final HashMap<String, TableInfo.Column> _columnsSCANNEDORDERS = new HashMap<String, TableInfo.Column>(8);
        // shipmentId is the key, and orderNo is the only nullable column.
        _columnsSCANNEDORDERS.put("shipmentId", new TableInfo.Column("shipmentId", "INTEGER", true, 1, null, 1));
        _columnsSCANNEDORDERS.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, 1));
        _columnsSCANNEDORDERS.put("destClientNodeName", new TableInfo.Column("destClientNodeName", "TEXT", true, 0, null, 1));
        _columnsSCANNEDORDERS.put("destinationAddr", new TableInfo.Column("destinationAddr", "TEXT", true, 0, null, 1));
        _columnsSCANNEDORDERS.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
        _columnsSCANNEDORDERS.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, 1));
        _columnsSCANNEDORDERS.put("isManifest", new TableInfo.Column("isManifest", "INTEGER", true, 0, null, 1));
        _columnsSCANNEDORDERS.put("manifestId", new TableInfo.Column("manifestId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSCANNEDORDERS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSCANNEDORDERS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSCANNEDORDERS = new TableInfo("TABLE_SCANNED_ORDERS", _columnsSCANNEDORDERS, _foreignKeysSCANNEDORDERS, _indicesSCANNEDORDERS);
        final TableInfo _existingSCANNEDORDERS = TableInfo.read(_db, "TABLE_SCANNED_ORDERS");
        if (! _infoSCANNEDORDERS.equals(_existingSCANNEDORDERS)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_SCANNED_ORDERS(com.norvalia.tracknext.dataSource.domain.entity.ScannedOrderEntity).\n"
                  + " Expected:\n" + _infoSCANNEDORDERS + "\n"
                  + " Found:\n" + _existingSCANNEDORDERS);
        }
        final HashMap<String, TableInfo.Column> _columnsSERVICEAREA = new HashMap<String, TableInfo.Column>(7);
        // serviceAreaId is the key, and vendor and branch ids are required.
        _columnsSERVICEAREA.put("serviceAreaId", new TableInfo.Column("serviceAreaId", "INTEGER", true, 1, null, 1));
        _columnsSERVICEAREA.put("vendorId", new TableInfo.Column("vendorId", "INTEGER", true, 0, null, 1));
        _columnsSERVICEAREA.put("vendorName", new TableInfo.Column("vendorName", "TEXT", true, 0, null, 1));
        _columnsSERVICEAREA.put("branchId", new TableInfo.Column("branchId", "INTEGER", true, 0, null, 1));
        _columnsSERVICEAREA.put("branchName", new TableInfo.Column("branchName", "TEXT", false, 0, null, 1));
        _columnsSERVICEAREA.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, 1));
        _columnsSERVICEAREA.put("subLocality", new TableInfo.Column("subLocality", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSERVICEAREA = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSERVICEAREA = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSERVICEAREA = new TableInfo("TABLE_SERVICE_AREA", _columnsSERVICEAREA, _foreignKeysSERVICEAREA, _indicesSERVICEAREA);
        final TableInfo _existingSERVICEAREA = TableInfo.read(_db, "TABLE_SERVICE_AREA");
        if (! _infoSERVICEAREA.equals(_existingSERVICEAREA)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_SERVICE_AREA(com.norvalia.tracknext.dataSource.domain.entity.ServiceAreaEntity).\n"
                  + " Expected:\n" + _infoSERVICEAREA + "\n"
                  + " Found:\n" + _existingSERVICEAREA);
        }
        final HashMap<String, TableInfo.Column> _columnsCRATES = new HashMap<String, TableInfo.Column>(12);
        // crateShipmentMappingId is the key, and unit counts are checked as REAL NOT NULL.
        _columnsCRATES.put("crateShipmentMappingId", new TableInfo.Column("crateShipmentMappingId", "INTEGER", true, 1, null, 1));
        _columnsCRATES.put("shipmentDetailsIdInCrate", new TableInfo.Column("shipmentDetailsIdInCrate", "INTEGER", true, 0, null, 1));
        _columnsCRATES.put("crateAmount", new TableInfo.Column("crateAmount", "REAL", false, 0, null, 1));
        _columnsCRATES.put("crateWeight", new TableInfo.Column("crateWeight", "REAL", false, 0, null, 1));
        _columnsCRATES.put("crateCd", new TableInfo.Column("crateCd", "TEXT", false, 0, null, 1));
        _columnsCRATES.put("crateType", new TableInfo.Column("crateType", "TEXT", false, 0, null, 1));
        _columnsCRATES.put("crateLocation", new TableInfo.Column("crateLocation", "TEXT", false, 0, null, 1));
        _columnsCRATES.put("noOfUnits", new TableInfo.Column("noOfUnits", "REAL", true, 0, null, 1));
        _columnsCRATES.put("statusCd", new TableInfo.Column("statusCd", "TEXT", true, 0, null, 1));
        _columnsCRATES.put("loadedUnits", new TableInfo.Column("loadedUnits", "REAL", true, 0, null, 1));
        _columnsCRATES.put("unloadedUnits", new TableInfo.Column("unloadedUnits", "REAL", true, 0, null, 1));
        _columnsCRATES.put("isNewCrate", new TableInfo.Column("isNewCrate", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCRATES = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCRATES = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCRATES = new TableInfo("TABLE_CRATES", _columnsCRATES, _foreignKeysCRATES, _indicesCRATES);
        final TableInfo _existingCRATES = TableInfo.read(_db, "TABLE_CRATES");
        if (! _infoCRATES.equals(_existingCRATES)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_CRATES(com.norvalia.tracknext.dataSource.domain.entity.ShipmentCrateEntity).\n"
                  + " Expected:\n" + _infoCRATES + "\n"
                  + " Found:\n" + _existingCRATES);
        }
        final HashMap<String, TableInfo.Column> _columnsSHIPMENTIMAGEMAP = new HashMap<String, TableInfo.Column>(13);
        // shipmentLocationId is NOT NULL but not part of the key. The only key column is
        // imageName, at position 1.
        _columnsSHIPMENTIMAGEMAP.put("shipmentLocationId", new TableInfo.Column("shipmentLocationId", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTIMAGEMAP.put("shipmentDetailsId", new TableInfo.Column("shipmentDetailsId", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTIMAGEMAP.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 1, null, 1));
        _columnsSHIPMENTIMAGEMAP.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTIMAGEMAP.put("imageCaption", new TableInfo.Column("imageCaption", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTIMAGEMAP.put("imageType", new TableInfo.Column("imageType", "TEXT", true, 0, null, 1));
        _columnsSHIPMENTIMAGEMAP.put("imageUniqueId", new TableInfo.Column("imageUniqueId", "TEXT", true, 0, null, 1));
        _columnsSHIPMENTIMAGEMAP.put("isImageUploaded", new TableInfo.Column("isImageUploaded", "INTEGER", true, 0, "0", 1));
        _columnsSHIPMENTIMAGEMAP.put("isShipmentDelivered", new TableInfo.Column("isShipmentDelivered", "INTEGER", true, 0, "0", 1));
        _columnsSHIPMENTIMAGEMAP.put("groupShipmentIds", new TableInfo.Column("groupShipmentIds", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTIMAGEMAP.put("groupShipmentLocIds", new TableInfo.Column("groupShipmentLocIds", "TEXT", false, 0, null, 1));
        // The default "'NEW'" keeps its single quotes, the way the CREATE statement writes it.
        _columnsSHIPMENTIMAGEMAP.put("status", new TableInfo.Column("status", "TEXT", false, 0, "'NEW'", 1));
        _columnsSHIPMENTIMAGEMAP.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSHIPMENTIMAGEMAP = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSHIPMENTIMAGEMAP = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSHIPMENTIMAGEMAP = new TableInfo("TABLE_SHIPMENT_IMAGE_MAP", _columnsSHIPMENTIMAGEMAP, _foreignKeysSHIPMENTIMAGEMAP, _indicesSHIPMENTIMAGEMAP);
        final TableInfo _existingSHIPMENTIMAGEMAP = TableInfo.read(_db, "TABLE_SHIPMENT_IMAGE_MAP");
        if (! _infoSHIPMENTIMAGEMAP.equals(_existingSHIPMENTIMAGEMAP)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_SHIPMENT_IMAGE_MAP(com.norvalia.tracknext.dataSource.domain.entity.ShipmentImageMapEntity).\n"
                  + " Expected:\n" + _infoSHIPMENTIMAGEMAP + "\n"
                  + " Found:\n" + _existingSHIPMENTIMAGEMAP);
        }
        final HashMap<String, TableInfo.Column> _columnsLINEITEM = new HashMap<String, TableInfo.Column>(22);
        // The key is shipmentLineItemId. The capacity 22 matches the column count.
        _columnsLINEITEM.put("shipmentLineItemId", new TableInfo.Column("shipmentLineItemId", "INTEGER", true, 1, null, 1));
        _columnsLINEITEM.put("statusCdLineItem", new TableInfo.Column("statusCdLineItem", "TEXT", true, 0, null, 1));
        _columnsLINEITEM.put("shipmentDetailsIdInLineItem", new TableInfo.Column("shipmentDetailsIdInLineItem", "INTEGER", true, 0, null, 1));
        _columnsLINEITEM.put("shipmentCrateMappingId", new TableInfo.Column("shipmentCrateMappingId", "INTEGER", true, 0, null, 1));
        _columnsLINEITEM.put("itemCd", new TableInfo.Column("itemCd", "TEXT", true, 0, null, 1));
        _columnsLINEITEM.put("itemName", new TableInfo.Column("itemName", "TEXT", true, 0, null, 1));
        _columnsLINEITEM.put("itemPrice", new TableInfo.Column("itemPrice", "REAL", true, 0, null, 1));
        _columnsLINEITEM.put("itemQuantity", new TableInfo.Column("itemQuantity", "REAL", true, 0, null, 1));
        _columnsLINEITEM.put("itemActualQuantity", new TableInfo.Column("itemActualQuantity", "REAL", true, 0, null, 1));
        _columnsLINEITEM.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0, null, 1));
        _columnsLINEITEM.put("itemBarcode", new TableInfo.Column("itemBarcode", "TEXT", false, 0, null, 1));
        // itemWeight is expected to be TEXT and nullable, unlike the REAL NOT NULL weight column.
        _columnsLINEITEM.put("itemWeight", new TableInfo.Column("itemWeight", "TEXT", false, 0, null, 1));
        _columnsLINEITEM.put("loadedQuantity", new TableInfo.Column("loadedQuantity", "REAL", true, 0, null, 1));
        _columnsLINEITEM.put("unloadedQuantity", new TableInfo.Column("unloadedQuantity", "REAL", true, 0, null, 1));
        _columnsLINEITEM.put("itemCrateMappingCode", new TableInfo.Column("itemCrateMappingCode", "TEXT", true, 0, null, 1));
        _columnsLINEITEM.put("updatedLoadedQtyStatus", new TableInfo.Column("updatedLoadedQtyStatus", "INTEGER", true, 0, null, 1));
        _columnsLINEITEM.put("updatedUnloadedQtyStatus", new TableInfo.Column("updatedUnloadedQtyStatus", "INTEGER", true, 0, null, 1));
        _columnsLINEITEM.put("length", new TableInfo.Column("length", "REAL", true, 0, null, 1));
        _columnsLINEITEM.put("width", new TableInfo.Column("width", "REAL", true, 0, null, 1));
        _columnsLINEITEM.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
        _columnsLINEITEM.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
        _columnsLINEITEM.put("isNewItem", new TableInfo.Column("isNewItem", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLINEITEM = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLINEITEM = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLINEITEM = new TableInfo("TABLE_LINE_ITEM", _columnsLINEITEM, _foreignKeysLINEITEM, _indicesLINEITEM);
        final TableInfo _existingLINEITEM = TableInfo.read(_db, "TABLE_LINE_ITEM");
        if (! _infoLINEITEM.equals(_existingLINEITEM)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_LINE_ITEM(com.norvalia.tracknext.dataSource.domain.entity.ShipmentLineItemEntity).\n"
                  + " Expected:\n" + _infoLINEITEM + "\n"
                  + " Found:\n" + _existingLINEITEM);
        }
        // The capacity 75 matches the column count of TABLE_SHIPMENT_LOCATION, the table the view
        // reads.
        final HashMap<String, TableInfo.Column> _columnsSHIPMENTLOCATION = new HashMap<String, TableInfo.Column>(75);
        _columnsSHIPMENTLOCATION.put("shipmentLocationId", new TableInfo.Column("shipmentLocationId", "INTEGER", true, 1, null, 1));
        _columnsSHIPMENTLOCATION.put("shipmentDetailsId", new TableInfo.Column("shipmentDetailsId", "INTEGER", true, 0, null, 1));
        // deliveryOrder is checked as INTEGER NOT NULL. The view reads it through
        // MIN(CAST(deliveryOrder AS INTEGER)).
        _columnsSHIPMENTLOCATION.put("deliveryOrder", new TableInfo.Column("deliveryOrder", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("locationStatusCd", new TableInfo.Column("locationStatusCd", "TEXT", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("capacityInUnits", new TableInfo.Column("capacityInUnits", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("capacityInVolume", new TableInfo.Column("capacityInVolume", "REAL", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("capacityInWeight", new TableInfo.Column("capacityInWeight", "REAL", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("serviceTimeInMinutes", new TableInfo.Column("serviceTimeInMinutes", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("startTimeWindow", new TableInfo.Column("startTimeWindow", "INTEGER", true, 0, "0", 1));
        _columnsSHIPMENTLOCATION.put("endTimeWindow", new TableInfo.Column("endTimeWindow", "INTEGER", true, 0, "0", 1));
        _columnsSHIPMENTLOCATION.put("etaWithoutServiceTime", new TableInfo.Column("etaWithoutServiceTime", "INTEGER", true, 0, "0", 1));
        _columnsSHIPMENTLOCATION.put("packageValue", new TableInfo.Column("packageValue", "REAL", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("shipmentOrderTypeCd", new TableInfo.Column("shipmentOrderTypeCd", "TEXT", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("startDt", new TableInfo.Column("startDt", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("endDt", new TableInfo.Column("endDt", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("deliveryTypeCd", new TableInfo.Column("deliveryTypeCd", "TEXT", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("originClientNodeId", new TableInfo.Column("originClientNodeId", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("destClientNodeId", new TableInfo.Column("destClientNodeId", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("clientNodeName", new TableInfo.Column("clientNodeName", "TEXT", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("clientShipmentId", new TableInfo.Column("clientShipmentId", "TEXT", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("clientBranchId", new TableInfo.Column("clientBranchId", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("clientNodeId", new TableInfo.Column("clientNodeId", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, "0", 1));
        _columnsSHIPMENTLOCATION.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, "0", 1));
        _columnsSHIPMENTLOCATION.put("clientNodePhone", new TableInfo.Column("clientNodePhone", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("orderType", new TableInfo.Column("orderType", "TEXT", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("completedOrderTimeStamp", new TableInfo.Column("completedOrderTimeStamp", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("eta", new TableInfo.Column("eta", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("orderSequence", new TableInfo.Column("orderSequence", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("packageStatusCd", new TableInfo.Column("packageStatusCd", "TEXT", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("calculatedEndDt", new TableInfo.Column("calculatedEndDt", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("isPartialDeliveryAllowedFl", new TableInfo.Column("isPartialDeliveryAllowedFl", "TEXT", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("shipmentNotes", new TableInfo.Column("shipmentNotes", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("deliveryType", new TableInfo.Column("deliveryType", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("nodeMobileNumbers", new TableInfo.Column("nodeMobileNumbers", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("isOrderProcessed", new TableInfo.Column("isOrderProcessed", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("orderState", new TableInfo.Column("orderState", "TEXT", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("isP2P", new TableInfo.Column("isP2P", "INTEGER", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("awbNumber", new TableInfo.Column("awbNumber", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("serviceTypeDesc", new TableInfo.Column("serviceTypeDesc", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("packageWeight", new TableInfo.Column("packageWeight", "REAL", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("estimatedDeliveryfee", new TableInfo.Column("estimatedDeliveryfee", "REAL", true, 0, null, 1));
        _columnsSHIPMENTLOCATION.put("movementType", new TableInfo.Column("movementType", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("orderTypeCd", new TableInfo.Column("orderTypeCd", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("shipmentOrderPaymentType", new TableInfo.Column("shipmentOrderPaymentType", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("deliveryLocationType", new TableInfo.Column("deliveryLocationType", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("branchName", new TableInfo.Column("branchName", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("noOfItems", new TableInfo.Column("noOfItems", "INTEGER", true, 0, "0", 1));
        _columnsSHIPMENTLOCATION.put("noOfAttempts", new TableInfo.Column("noOfAttempts", "INTEGER", true, 0, "0", 1));
        _columnsSHIPMENTLOCATION.put("packageVolume", new TableInfo.Column("packageVolume", "REAL", true, 0, "0.0", 1));
        _columnsSHIPMENTLOCATION.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("apartment", new TableInfo.Column("apartment", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("streetName", new TableInfo.Column("streetName", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("landmark", new TableInfo.Column("landmark", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("city", new TableInfo.Column("city", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("state", new TableInfo.Column("state", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("country", new TableInfo.Column("country", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("timeWindowConfirmedBy", new TableInfo.Column("timeWindowConfirmedBy", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("manifestId", new TableInfo.Column("manifestId", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("addressNotes", new TableInfo.Column("addressNotes", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("isOtpGenerated", new TableInfo.Column("isOtpGenerated", "INTEGER", true, 0, "0", 1));
        // sendVerificationCd, customerResendCount and branchResendCount all expect the default
        // "1".
        _columnsSHIPMENTLOCATION.put("sendVerificationCd", new TableInfo.Column("sendVerificationCd", "INTEGER", true, 0, "1", 1));
        _columnsSHIPMENTLOCATION.put("customerResendCount", new TableInfo.Column("customerResendCount", "INTEGER", true, 0, "1", 1));
        _columnsSHIPMENTLOCATION.put("branchResendCount", new TableInfo.Column("branchResendCount", "INTEGER", true, 0, "1", 1));
        _columnsSHIPMENTLOCATION.put("shipperName", new TableInfo.Column("shipperName", "TEXT", false, 0, "''", 1));
        _columnsSHIPMENTLOCATION.put("isRelayed", new TableInfo.Column("isRelayed", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSHIPMENTLOCATION = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSHIPMENTLOCATION = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSHIPMENTLOCATION = new TableInfo("TABLE_SHIPMENT_LOCATION", _columnsSHIPMENTLOCATION, _foreignKeysSHIPMENTLOCATION, _indicesSHIPMENTLOCATION);
        final TableInfo _existingSHIPMENTLOCATION = TableInfo.read(_db, "TABLE_SHIPMENT_LOCATION");
        // A change to any column the view reads fails here first, before the view check is
        // reached.
        if (! _infoSHIPMENTLOCATION.equals(_existingSHIPMENTLOCATION)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_SHIPMENT_LOCATION(com.norvalia.tracknext.dataSource.domain.entity.ShipmentLocationEntity).\n"
                  + " Expected:\n" + _infoSHIPMENTLOCATION + "\n"
                  + " Found:\n" + _existingSHIPMENTLOCATION);
        }
        // The capacity 31 matches the columns of TABLE_SHIPMENT_STATUS.
        final HashMap<String, TableInfo.Column> _columnsSHIPMENTSTATUS = new HashMap<String, TableInfo.Column>(31);
        _columnsSHIPMENTSTATUS.put("shipmentLocationId", new TableInfo.Column("shipmentLocationId", "INTEGER", true, 1, null, 1));
        _columnsSHIPMENTSTATUS.put("shipmentDetailsId", new TableInfo.Column("shipmentDetailsId", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("cashCollectedStatus", new TableInfo.Column("cashCollectedStatus", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("actualCashPaidStatus", new TableInfo.Column("actualCashPaidStatus", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("checkInStatus", new TableInfo.Column("checkInStatus", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("feedbackStatus", new TableInfo.Column("feedbackStatus", "INTEGER", false, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("isOriginAlertSend", new TableInfo.Column("isOriginAlertSend", "INTEGER", true, 0, "0", 1));
        _columnsSHIPMENTSTATUS.put("isDestinationAlertSend", new TableInfo.Column("isDestinationAlertSend", "INTEGER", true, 0, "0", 1));
        _columnsSHIPMENTSTATUS.put("isBulkCheck", new TableInfo.Column("isBulkCheck", "INTEGER", true, 0, "0", 1));
        _columnsSHIPMENTSTATUS.put("loadedStatus", new TableInfo.Column("loadedStatus", "INTEGER", false, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("unloadedStatus", new TableInfo.Column("unloadedStatus", "INTEGER", false, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("checkInTime", new TableInfo.Column("checkInTime", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("locationStatusCd", new TableInfo.Column("locationStatusCd", "TEXT", true, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("cashCollectedMode", new TableInfo.Column("cashCollectedMode", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("cashCollectedAmount", new TableInfo.Column("cashCollectedAmount", "REAL", true, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("noOfEsign", new TableInfo.Column("noOfEsign", "INTEGER", false, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("noOfEpod", new TableInfo.Column("noOfEpod", "INTEGER", false, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("notDeliveredReason", new TableInfo.Column("notDeliveredReason", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("completedOrderTimeStamp", new TableInfo.Column("completedOrderTimeStamp", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("actualCashPaid", new TableInfo.Column("actualCashPaid", "REAL", true, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("transactionID", new TableInfo.Column("transactionID", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("typeOFDelivery", new TableInfo.Column("typeOFDelivery", "INTEGER", true, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("deliveryTypeCd", new TableInfo.Column("deliveryTypeCd", "TEXT", true, 0, null, 1));
        _columnsSHIPMENTSTATUS.put("otherPaymentDetails", new TableInfo.Column("otherPaymentDetails", "TEXT", false, 0, null, 1));
        // The wait and load/unload time columns are nullable with the default "0".
        _columnsSHIPMENTSTATUS.put("waitTimeStart", new TableInfo.Column("waitTimeStart", "INTEGER", false, 0, "0", 1));
        _columnsSHIPMENTSTATUS.put("waitTimeEnd", new TableInfo.Column("waitTimeEnd", "INTEGER", false, 0, "0", 1));
        _columnsSHIPMENTSTATUS.put("loadUnloadTimeStart", new TableInfo.Column("loadUnloadTimeStart", "INTEGER", false, 0, "0", 1));
        _columnsSHIPMENTSTATUS.put("loadUnloadTimeEnd", new TableInfo.Column("loadUnloadTimeEnd", "INTEGER", false, 0, "0", 1));
        _columnsSHIPMENTSTATUS.put("clientNodeId", new TableInfo.Column("clientNodeId", "INTEGER", false, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSHIPMENTSTATUS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSHIPMENTSTATUS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSHIPMENTSTATUS = new TableInfo("TABLE_SHIPMENT_STATUS", _columnsSHIPMENTSTATUS, _foreignKeysSHIPMENTSTATUS, _indicesSHIPMENTSTATUS);
        final TableInfo _existingSHIPMENTSTATUS = TableInfo.read(_db, "TABLE_SHIPMENT_STATUS");
        if (! _infoSHIPMENTSTATUS.equals(_existingSHIPMENTSTATUS)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_SHIPMENT_STATUS(com.norvalia.tracknext.dataSource.domain.entity.ShipmentStatusEntity).\n"
                  + " Expected:\n" + _infoSHIPMENTSTATUS + "\n"
                  + " Found:\n" + _existingSHIPMENTSTATUS);
        }
        // tripName is the only nullable column and has the default "''".
        final HashMap<String, TableInfo.Column> _columnsTRIPHISTORY = new HashMap<String, TableInfo.Column>(6);
        _columnsTRIPHISTORY.put("tripHistoryId", new TableInfo.Column("tripHistoryId", "INTEGER", true, 1, null, 1));
        _columnsTRIPHISTORY.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
        _columnsTRIPHISTORY.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, 1));
        _columnsTRIPHISTORY.put("orderCount", new TableInfo.Column("orderCount", "INTEGER", true, 0, null, 1));
        _columnsTRIPHISTORY.put("tripEstimatedDistance", new TableInfo.Column("tripEstimatedDistance", "REAL", true, 0, null, 1));
        _columnsTRIPHISTORY.put("tripName", new TableInfo.Column("tripName", "TEXT", false, 0, "''", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTRIPHISTORY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTRIPHISTORY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTRIPHISTORY = new TableInfo("TABLE_TRIP_HISTORY", _columnsTRIPHISTORY, _foreignKeysTRIPHISTORY, _indicesTRIPHISTORY);
        final TableInfo _existingTRIPHISTORY = TableInfo.read(_db, "TABLE_TRIP_HISTORY");
        if (! _infoTRIPHISTORY.equals(_existingTRIPHISTORY)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_TRIP_HISTORY(com.norvalia.tracknext.dataSource.domain.entity.TripSummaryEntity).\n"
                  + " Expected:\n" + _infoTRIPHISTORY + "\n"
                  + " Found:\n" + _existingTRIPHISTORY);
        }
        // The capacity 28 matches the columns of TABLE_LOGIN.
        final HashMap<String, TableInfo.Column> _columnsLOGIN = new HashMap<String, TableInfo.Column>(28);
        _columnsLOGIN.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsLOGIN.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0, null, 1));
        _columnsLOGIN.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsLOGIN.put("clientBranchId", new TableInfo.Column("clientBranchId", "INTEGER", true, 0, null, 1));
        _columnsLOGIN.put("clientBranchName", new TableInfo.Column("clientBranchName", "TEXT", false, 0, null, 1));
        _columnsLOGIN.put("customerGeofenceRadius", new TableInfo.Column("customerGeofenceRadius", "INTEGER", false, 0, null, 1));
        // lowBatteryThreshold is nullable with the default "15".
        _columnsLOGIN.put("lowBatteryThreshold", new TableInfo.Column("lowBatteryThreshold", "REAL", false, 0, "15", 1));
        _columnsLOGIN.put("merchantKey", new TableInfo.Column("merchantKey", "TEXT", false, 0, null, 1));
        _columnsLOGIN.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, 1));
        _columnsLOGIN.put("captureSignature", new TableInfo.Column("captureSignature", "TEXT", false, 0, null, 1));
        _columnsLOGIN.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, null, 1));
        _columnsLOGIN.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsLOGIN.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsLOGIN.put("clientMobileNumber", new TableInfo.Column("clientMobileNumber", "TEXT", false, 0, null, 1));
        _columnsLOGIN.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
        _columnsLOGIN.put("logoImagePath", new TableInfo.Column("logoImagePath", "TEXT", false, 0, null, 1));
        _columnsLOGIN.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, 1));
        // From productDomain onward, each column is NOT NULL with the default "''".
        _columnsLOGIN.put("productDomain", new TableInfo.Column("productDomain", "TEXT", true, 0, "''", 1));
        _columnsLOGIN.put("awsRegion", new TableInfo.Column("awsRegion", "TEXT", true, 0, "''", 1));
        _columnsLOGIN.put("awsPoolID", new TableInfo.Column("awsPoolID", "TEXT", true, 0, "''", 1));
        _columnsLOGIN.put("awsBucket", new TableInfo.Column("awsBucket", "TEXT", true, 0, "''", 1));
        _columnsLOGIN.put("fBaseApplicationID", new TableInfo.Column("fBaseApplicationID", "TEXT", true, 0, "''", 1));
        _columnsLOGIN.put("fBaseApiKey", new TableInfo.Column("fBaseApiKey", "TEXT", true, 0, "''", 1));
        _columnsLOGIN.put("fBaseProjectId", new TableInfo.Column("fBaseProjectId", "TEXT", true, 0, "''", 1));
        _columnsLOGIN.put("fBaseDatabaseUrl", new TableInfo.Column("fBaseDatabaseUrl", "TEXT", true, 0, "''", 1));
        _columnsLOGIN.put("fBaseStorageBucket", new TableInfo.Column("fBaseStorageBucket", "TEXT", true, 0, "''", 1));
        _columnsLOGIN.put("fBaseGcmSenderId", new TableInfo.Column("fBaseGcmSenderId", "TEXT", true, 0, "''", 1));
        _columnsLOGIN.put("fBaseCrashlyticsApiKey", new TableInfo.Column("fBaseCrashlyticsApiKey", "TEXT", true, 0, "''", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOGIN = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOGIN = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOGIN = new TableInfo("TABLE_LOGIN", _columnsLOGIN, _foreignKeysLOGIN, _indicesLOGIN);
        final TableInfo _existingLOGIN = TableInfo.read(_db, "TABLE_LOGIN");
        if (! _infoLOGIN.equals(_existingLOGIN)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_LOGIN(com.norvalia.tracknext.dataSource.domain.entity.UserEntity).\n"
                  + " Expected:\n" + _infoLOGIN + "\n"
                  + " Found:\n" + _existingLOGIN);
        }
        final HashMap<String, TableInfo.Column> _columnsCONTACTNUMBER = new HashMap<String, TableInfo.Column>(2);
        // clientNodeId is the key, and contactNumber is nullable.
        _columnsCONTACTNUMBER.put("clientNodeId", new TableInfo.Column("clientNodeId", "INTEGER", true, 1, null, 1));
        _columnsCONTACTNUMBER.put("contactNumber", new TableInfo.Column("contactNumber", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCONTACTNUMBER = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCONTACTNUMBER = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCONTACTNUMBER = new TableInfo("TABLE_CONTACT_NUMBER", _columnsCONTACTNUMBER, _foreignKeysCONTACTNUMBER, _indicesCONTACTNUMBER);
        final TableInfo _existingCONTACTNUMBER = TableInfo.read(_db, "TABLE_CONTACT_NUMBER");
        if (! _infoCONTACTNUMBER.equals(_existingCONTACTNUMBER)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_CONTACT_NUMBER(com.norvalia.tracknext.dataSource.domain.entity.MultipleContactsEntity).\n"
                  + " Expected:\n" + _infoCONTACTNUMBER + "\n"
                  + " Found:\n" + _existingCONTACTNUMBER);
        }
        final HashMap<String, TableInfo.Column> _columnsEXCEPTIONDETAILS = new HashMap<String, TableInfo.Column>(14);
        // A key column with a default: position 1 and the default "0". exceptionStageValue holds
        // key position 2.
        _columnsEXCEPTIONDETAILS.put("raisedExceptionId", new TableInfo.Column("raisedExceptionId", "INTEGER", true, 1, "0", 1));
        _columnsEXCEPTIONDETAILS.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, "''", 1));
        _columnsEXCEPTIONDETAILS.put("moduleId", new TableInfo.Column("moduleId", "INTEGER", false, 0, "0", 1));
        _columnsEXCEPTIONDETAILS.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, "''", 1));
        _columnsEXCEPTIONDETAILS.put("manifestId", new TableInfo.Column("manifestId", "TEXT", true, 0, "''", 1));
        _columnsEXCEPTIONDETAILS.put("exceptionGroupId", new TableInfo.Column("exceptionGroupId", "TEXT", true, 0, "''", 1));
        _columnsEXCEPTIONDETAILS.put("exceptionCode", new TableInfo.Column("exceptionCode", "TEXT", true, 0, "''", 1));
        _columnsEXCEPTIONDETAILS.put("exceptionName", new TableInfo.Column("exceptionName", "TEXT", true, 0, "''", 1));
        _columnsEXCEPTIONDETAILS.put("exceptionMessage", new TableInfo.Column("exceptionMessage", "TEXT", true, 0, "''", 1));
        _columnsEXCEPTIONDETAILS.put("exceptionType", new TableInfo.Column("exceptionType", "TEXT", true, 0, "''", 1));
        _columnsEXCEPTIONDETAILS.put("exceptionStage", new TableInfo.Column("exceptionStage", "TEXT", false, 0, "''", 1));
        _columnsEXCEPTIONDETAILS.put("exceptionStatus", new TableInfo.Column("exceptionStatus", "TEXT", true, 0, "''", 1));
        _columnsEXCEPTIONDETAILS.put("exceptionStageValue", new TableInfo.Column("exceptionStageValue", "TEXT", true, 2, "''", 1));
        _columnsEXCEPTIONDETAILS.put("currentMilestoneId", new TableInfo.Column("currentMilestoneId", "INTEGER", false, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEXCEPTIONDETAILS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEXCEPTIONDETAILS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEXCEPTIONDETAILS = new TableInfo("TABLE_EXCEPTION_DETAILS", _columnsEXCEPTIONDETAILS, _foreignKeysEXCEPTIONDETAILS, _indicesEXCEPTIONDETAILS);
        final TableInfo _existingEXCEPTIONDETAILS = TableInfo.read(_db, "TABLE_EXCEPTION_DETAILS");
        if (! _infoEXCEPTIONDETAILS.equals(_existingEXCEPTIONDETAILS)) {
          // Fails if either key column or any of the 14 defaults differs in the file.
          return new RoomOpenHelper.ValidationResult(false, "TABLE_EXCEPTION_DETAILS(com.norvalia.tracknext.dataSource.domain.entity.ExceptionEntity).\n"
                  + " Expected:\n" + _infoEXCEPTIONDETAILS + "\n"
                  + " Found:\n" + _existingEXCEPTIONDETAILS);
        }
        // A view is checked by its full CREATE VIEW text rather than by its columns. Any change to
        // the SELECT in createAllTables must be copied here character for character.
        final ViewInfo _infoVIEWAGGREGATEDORDERS = new ViewInfo("VIEW_AGGREGATED_ORDERS", "CREATE VIEW `VIEW_AGGREGATED_ORDERS` AS SELECT shipmentDetailsId, shipmentLocationId, MIN(CAST(deliveryOrder AS INTEGER)) AS deliveryOrder, locationStatusCd, capacityInUnits, capacityInVolume, capacityInWeight, startTimeWindow, endTimeWindow, etaWithoutServiceTime, packageValue, serviceTimeInMinutes, startDt, endDt, originClientNodeId, destClientNodeId, deliveryType, shipmentOrderTypeCd, clientShipmentId, paymentType, clientBranchId, clientNodeId, address, latitude, longitude, orderType, clientNodeName, clientNodePhone, calculatedEndDt, awbNumber, orderNo, nodeMobileNumbers, deliveryTypeCd, packageStatusCd, shipmentNotes, packageWeight, estimatedDeliveryfee, isPartialDeliveryAllowedFl, MIN(calculatedEndDt) AS minTime, COUNT(1) AS shipmentCount, orderState, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType, branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName, landmark, locality, city, state, country, pincode, priority, timeWindowConfirmedBy, manifestId, addressNotes, serviceTypeDesc FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd NOT IN ('DELIVERED', 'NOTDELIVERED', 'NOTPICKEDUP', 'PICKEDUP') GROUP BY clientNodeId, deliveryTypeCd, orderState ORDER BY minTime, deliveryOrder");
        // Reads the stored definition of VIEW_AGGREGATED_ORDERS from the file.
        final ViewInfo _existingVIEWAGGREGATEDORDERS = ViewInfo.read(_db, "VIEW_AGGREGATED_ORDERS");
        if (! _infoVIEWAGGREGATEDORDERS.equals(_existingVIEWAGGREGATEDORDERS)) {
          return new RoomOpenHelper.ValidationResult(false, "VIEW_AGGREGATED_ORDERS(com.norvalia.tracknext.dataSource.domain.entity.AggregatedOrderView).\n"
                  + " Expected:\n" + _infoVIEWAGGREGATEDORDERS + "\n"
                  + " Found:\n" + _existingVIEWAGGREGATEDORDERS);
        }
        // Reached only when all 34 tables and the view matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fbe288b90677b1c44b6d41d762199758", "510e70121e9457c1175e4ebee270a611");
    // Packs the context, the file name and _openHelper as the callback. A null configuration.name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    // The factory comes from the builder's configuration, so the SQLite binding can be swapped
    // without touching this class. The helper opens the file lazily, on the first request for a
    // readable or writable handle.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteBuilder);
    return _helper;
  }

  /**
   * Returns the AlertsDao and builds an AlertsDaoImpl on the first call.
   */
  @Override
  public AlertsDao alertsDao() {
    if (_alertsDao != null) {
      return _alertsDao;
    } else {
      synchronized(this) {
        // Only a thread that finds the field still null while holding the lock constructs the DAO,
        // so one AlertsDaoImpl exists per database object.
        if(_alertsDao == null) {
          _alertsDao = new AlertsDaoImpl(this);
        }
        return _alertsDao;
      }
    }
  }

  /**
   * Returns the AlertStatusDao, created once as an AlertStatusDaoImpl.
   */
  @Override
  public AlertStatusDao alertStatusDao() {
    if (_alertStatusDao != null) {
      // The common path: after the first call, the cached instance is returned without locking.
      return _alertStatusDao;
    } else {
      synchronized(this) {
        if(_alertStatusDao == null) {
          _alertStatusDao = new AlertStatusDaoImpl(this);
        }
        return _alertStatusDao;
      }
    }
  }

  /**
   * Returns the CashCollectedDao, built lazily as a CashCollectedDaoImpl.
   */
  @Override
  public CashCollectedDao cashCollectedDao() {
    if (_cashCollectedDao != null) {
      return _cashCollectedDao;
    } else {
      synchronized(this) {
        // If the constructor throws, the field stays null, and the next call repeats the attempt.
        if(_cashCollectedDao == null) {
          _cashCollectedDao = new CashCollectedDaoImpl(this);
        }
        return _cashCollectedDao;
      }
    }
  }

  /**
   * Returns the ClientPropertyDao, cached in _clientPropertiesDao and built as
   * ClientPropertyDaoImpl on first use.
   */
  @Override
  public ClientPropertyDao clientPropertiesDao() {
    if (_clientPropertiesDao != null) {
      return _clientPropertiesDao;
    } else {
      // Uses the same monitor as every other accessor, so a first call here can briefly wait on an
      // unrelated DAO being built.
      synchronized(this) {
        if(_clientPropertiesDao == null) {
          _clientPropertiesDao = new ClientPropertyDaoImpl(this);
        }
        return _clientPropertiesDao;
      }
    }
  }

  /**
   * Returns the CompletedOrderDao, creating a CompletedOrderDaoImpl the first time it is
   * requested.
   */
  @Override
  public CompletedOrderDao completedOrderDao() {
    if (_completedOrderDao != null) {
      return _completedOrderDao;
    } else {
      synchronized(this) {
        if(_completedOrderDao == null) {
          _completedOrderDao = new CompletedOrderDaoImpl(this);
        }
        // Returns the instance held in the field under the lock, whether it was just created or
        // built earlier by another thread.
        return _completedOrderDao;
      }
    }
  }
}
