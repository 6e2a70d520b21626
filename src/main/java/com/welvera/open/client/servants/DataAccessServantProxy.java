/*
 * Wraps an Ice data access servant proxy, turning its request/result calls into typed Java results
 * and its server events into listener callbacks. Each getter builds a request and calls the Ice
 * proxy. It then either hands a nonzero ErrorCode to ExceptionManager or returns the payload.
 * House configuration bytes are parsed into a DOM root element, and version records are upgraded
 * through Converter. processServerEvents is the push path: matching events are converted and
 * passed to the registered listeners. After clean() the Ice proxy is null, so any later getter
 * call throws NullPointerException.
 */
package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.DataAccessServantPrx;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DataAccessServantPrxHelper;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetHouseConfigurationRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationVersionsChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationVersionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationVersionsV3;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;

import Ice.ObjectPrx;

import com.welvera.open.client.IServantProxy;
import com.welvera.open.client.enumerations.ElementType;
import com.welvera.open.client.event.EventListenerList;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.ExceptionManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.EnumSet;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DataAccessServantProxy implements IServantProxy {

    /**
     * Holds listeners keyed by their listener interface; add, remove, get and fire all use
     * IDataAccessServantEventListener.class as the key.
     */
    private final EventListenerList listeners = new EventListenerList();
    /**
     * Not final because clean() drops the reference.
     */
    private DataAccessServantPrx iceDataAccessServantPrx;

    /**
     * Creates a proxy around the given Ice data access servant proxy.
     */
    public DataAccessServantProxy(DataAccessServantPrx pIDataAccessServantPrx) {
        iceDataAccessServantPrx = pIDataAccessServantPrx;
    }

    public DataAccessServantProxy(ObjectPrx pIObjectPrx) {
        // Ice's checkedCast asks the server whether the object supports the interface and returns
        // null if it does not. In that case every later call fails with NullPointerException.
        this(DataAccessServantPrxHelper.checkedCast(pIObjectPrx));
    }

    /**
     * Parses the house configuration response.
     * 
     * @param pHouseConfigurationResponse
     *            the returned house configuration response buffer.
     * @return the input stream as an xml element.
     */
    private Element parseHouseConfigurationResponse(final HouseConfigurationResponse pHouseConfigurationResponse) {
        // A fresh factory is made per call, so the feature settings below never reach any other
        // parser.
        final DocumentBuilderFactory lFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder lBuilder;
        Document lDocument;

        // Keep the parser from resolving external entities
        try {
            // If the parser rejects either feature, the exception is swallowed and parsing goes
            // ahead with whatever settings did apply.
            lFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            lFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // Feature not supported by this parser
        }
        // Entity references are kept as reference nodes in the tree instead of being replaced by
        // their content.
        lFactory.setExpandEntityReferences(false);

        try {
            lBuilder = lFactory.newDocumentBuilder();
            InputSource lInputSrc = new InputSource();
            // Data is parsed as raw bytes, so the parser picks the character encoding from the XML
            // declaration or byte order mark.
            lInputSrc.setByteStream(new ByteArrayInputStream(pHouseConfigurationResponse.Data));
            lDocument = lBuilder.parse(lInputSrc);
        } catch (ParserConfigurationException e) {
            // All three failures collapse to null, so callers cannot tell a malformed payload from
            // a parser setup problem.
            lDocument = null;
        } catch (SAXException e) {
            lDocument = null;
        } catch (IOException e) {
            lDocument = null;
        }

        if (lDocument == null) {
            return null;
        } else {
            return lDocument.getDocumentElement();
        }
    }

    public final void addEventListener(IDataAccessServantEventListener pIDataAccessServantEventListener) {
        listeners.add(IDataAccessServantEventListener.class, pIDataAccessServantEventListener);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.welvera.open.client.IServantProxy#clean()
     */
    @Override
    public final void clean() {
        iceDataAccessServantPrx = null;
    }

    /**
     * Calls each listener synchronously on the thread that called processServerEvents, in the
     * order getEventListeners returns them. An exception from one listener stops the loop before
     * the rest are called.
     */
    protected final void fireHouseConfigurationChanged(final HouseConfigurationVersionsV3 pHouseConfigurationVersions) {
        for (IDataAccessServantEventListener lIDataAccessServantEventListener : getEventListeners()) {
            lIDataAccessServantEventListener.onHouseConfigurationChanged(pHouseConfigurationVersions);
        }
    }

    /**
     * @return the registered event listeners
     */
    public final IDataAccessServantEventListener[] getEventListeners() {
        return listeners.getListeners(IDataAccessServantEventListener.class);
    }

    /**
     * Gets the configuration of the house.
     * 
     * @return the house configuration.
     * @throws CommunicationException
     *             a communication problem occured.
     * @throws CommunicationActionException
     *             the action could not be performed.
     *
     */
    public final Element getHouseConfiguration() throws CommunicationException, CommunicationActionException {
        final GetHouseConfigurationRequest lGetHouseConfigurationRequest = new GetHouseConfigurationRequest();
        final HouseConfigurationResult lHouseConfigurationResult;

        // The parser reads Data as plain XML bytes, so the response must not be compressed.
        lGetHouseConfigurationRequest.Compressed = false;
        // Requests every element type; the overload below narrows this to a chosen set.
        lGetHouseConfigurationRequest.ElementTypes = ElementType.All.getType();

        lHouseConfigurationResult = iceDataAccessServantPrx.GetHouseConfiguration(lGetHouseConfigurationRequest);
        // Zero means success; any other code is reported through ExceptionManager.
        if (lHouseConfigurationResult.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireResultException(lHouseConfigurationResult.RequestResult);
            // Reached only if fireResultException returns without throwing; the caller then gets
            // null instead of an element.
            return null;
        } else {
            // May still be null if the returned bytes are not well-formed XML.
            return parseHouseConfigurationResponse(lHouseConfigurationResult.HouseConfiguration);
        }
    }

    /**
     * Gets the configuration of the house.
     * 
     * @param pElementTypes
     *            the element types to filter the configuration.
     * @return the house configuration.
     * @throws CommunicationException
     *             a communication problem occured.
     * @throws CommunicationActionException
     *             the action could not be performed.
     *
     */
    public final Element getHouseConfiguration(final EnumSet<ElementType> pElementTypes) throws CommunicationException, CommunicationActionException {
        final GetHouseConfigurationRequest lGetHouseConfigurationRequest = new GetHouseConfigurationRequest();
        final HouseConfigurationResult lHouseConfigurationResult;

        lGetHouseConfigurationRequest.Compressed = false;
        // ElementType.getValue folds the EnumSet into the single ElementTypes value that the
        // request carries.
        lGetHouseConfigurationRequest.ElementTypes = ElementType.getValue(pElementTypes);

        lHouseConfigurationResult = iceDataAccessServantPrx.GetHouseConfiguration(lGetHouseConfigurationRequest);
        if (lHouseConfigurationResult.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireResultException(lHouseConfigurationResult.RequestResult);
            return null;
        } else {
            return parseHouseConfigurationResponse(lHouseConfigurationResult.HouseConfiguration);
        }
    }

    /**
     * Gets the configuration versions of the house.
     * 
     * @return the versions of the different configuration elements.
     * @throws CommunicationException
     *             a communication problem occured.
     * @throws CommunicationActionException
     *             the action could not be performed.
     *
     */
    public final HouseConfigurationVersionsV3 getHouseConfigurationVersions() throws CommunicationException, CommunicationActionException {
        final HouseConfigurationVersionsResult lHouseConfigurationVersionsResult = iceDataAccessServantPrx.GetHouseConfigurationVersions();

        if (lHouseConfigurationVersionsResult.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireResultException(lHouseConfigurationVersionsResult.RequestResult);
            return null;
        } else {
            // An older version record from the server is upgraded to V3, with its two extra fields
            // set to empty strings.
            return Converter.convertHouseConfigurationVersions(lHouseConfigurationVersionsResult.ConfigurationVersions);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.welvera.open.client.IServantProxy#getServantIdentity()
     */
    @Override
    public final String getServantIdentity() {
        return "DataAccessServant";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvera.open.client.IServantProxy#processServerEvents(ServerEvent[])
     */
    @Override
    public final void processServerEvents(ServerEvent[] pServerEvents) {
        // Events of any other type are ignored; a null array throws NullPointerException.
        for (ServerEvent lServerEvent : pServerEvents) {
            if (lServerEvent instanceof HouseConfigurationVersionsChangedServerEvent) {
                // Listeners always receive a V3 record, whatever version the event carried; a null
                // ConfigurationVersions would throw inside the converter.
                fireHouseConfigurationChanged(Converter.convertHouseConfigurationVersions(((HouseConfigurationVersionsChangedServerEvent) lServerEvent).ConfigurationVersions));
            }
        }
    }

    public final void removeEventListener(IDataAccessServantEventListener pIDataAccessServantEventListener) {
        listeners.remove(IDataAccessServantEventListener.class, pIDataAccessServantEventListener);
    }
}
